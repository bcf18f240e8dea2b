/*
 * Recycler adapter for rate rows that inflates i_rates_rv and passes the shared click listener to
 * each holder. Rows are appended at the end or removed by equality, each with a matching insert or
 * remove notification.
 */
package ru.alrevo.mobile.content.pages.rates.vp.item.rv

import android.view.View

import androidx.annotation.LayoutRes

import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.adapter_views.recycler.RvBaseAdapter
import ru.alrevo.mobile.content.pages.rates.commons.vm.RateVM

class RatesAdapter(private val clickListener: OnRateItemClickListener) : RvBaseAdapter<RateVM, RatesVH>() {

    @LayoutRes private val itemLayoutId = R.layout.i_rates_rv

    @LayoutRes override fun getItemLayoutId() = itemLayoutId
    override fun getViewHolder(itemView: View)= RatesVH(itemView, clickListener)

    fun addItem(rateVM: RateVM) {
        itemList.add(rateVM)
        notifyItemInserted(itemList.size - 1)
    }

    fun removeItem(rateVM: RateVM) {
        val index = itemList.indexOf(rateVM)
        // An item not in the list is ignored, so no removal is notified.
        if (index == -1) return
        itemList.removeAt(index)
        notifyItemRemoved(index)
    }
}
