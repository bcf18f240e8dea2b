/*
 * Binds InterestRate items to rows inflated from the i_cb_rates_rv layout. Each new row holder
 * receives the same click listener that was passed in at construction, so every row click reaches
 * one handler.
 */
package ru.alrevo.mobile.content.pages.today.interest_rates.vp.item.rv

import android.view.View

import androidx.annotation.LayoutRes

import ru.alrevo.common.OnItemClickListener
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.adapter_views.recycler.RvBaseAdapter
import ru.alrevo.mobile.commons.model.interest_rates.InterestRate

class InterestRatesListAdapter(
    private val clickListener: OnItemClickListener<InterestRate>
) : RvBaseAdapter<InterestRate, InterestRatesVH>() {

    @LayoutRes override fun getItemLayoutId() = R.layout.i_cb_rates_rv
    override fun getViewHolder(itemView: View) = InterestRatesVH(itemView, clickListener)
}
