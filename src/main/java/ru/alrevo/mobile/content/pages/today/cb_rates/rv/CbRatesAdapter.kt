/*
 * Binds CbRate items to the i_cb_rates_rv row layout through CbRateVH.
 */
package ru.alrevo.mobile.content.pages.today.cb_rates.rv

import android.view.View
import ru.alrevo.common.OnItemClickListener
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.adapter_views.recycler.RvBaseAdapter
import ru.alrevo.mobile.commons.model.cb_rates.CbRate

class CbRatesAdapter(
    private val clickListener: OnItemClickListener<CbRate>
) : RvBaseAdapter<CbRate, CbRateVH>() {

    override fun getItemLayoutId(): Int {
        return R.layout.i_cb_rates_rv
    }

    /**
     * Every holder gets the same listener, so taps on any row reach one receiver.
     */
    override fun getViewHolder(itemView: View): CbRateVH {
        return CbRateVH(itemView, clickListener)
    }

}
