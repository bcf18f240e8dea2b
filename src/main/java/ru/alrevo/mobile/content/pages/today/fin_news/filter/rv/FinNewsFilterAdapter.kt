/*
 * Shows a list of news filters in a RecyclerView, one row per filter, by giving the base adapter
 * the row layout and a holder factory.
 */
package ru.alrevo.mobile.content.pages.today.fin_news.filter.rv

import android.view.View

import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.adapter_views.recycler.RvBaseAdapter
import ru.alrevo.mobile.commons.model.fin_news.FinNewsFilter

class FinNewsFilterAdapter : RvBaseAdapter<FinNewsFilter, FinNewsFilterViewHolder>() {

    private val itemLayoutId = R.layout.i_fin_news_filter_rv

    override fun getItemLayoutId(): Int = itemLayoutId

    override fun getViewHolder(itemView: View): FinNewsFilterViewHolder {
        return FinNewsFilterViewHolder(itemView)
    }

    fun getFilters(): List<FinNewsFilter> {
        // Returns a new list, so callers can't reorder the adapter's own list, though the filter
        // objects inside are shared.
        return itemList.toMutableList()
    }
}
