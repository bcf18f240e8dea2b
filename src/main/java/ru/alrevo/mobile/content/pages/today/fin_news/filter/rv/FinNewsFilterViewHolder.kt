/*
 * Binds one news filter to a row by handing it to the row's filters view.
 */
package ru.alrevo.mobile.content.pages.today.fin_news.filter.rv

import android.view.View

import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.adapter_views.recycler.vh.RvBaseViewHolder
import ru.alrevo.mobile.commons.model.fin_news.FinNewsFilter
import ru.alrevo.mobile.content.pages.today.fin_news.filter.widget.FinNewsFiltersView

class FinNewsFilterViewHolder(itemView: View) :
    RvBaseViewHolder<FinNewsFilter>(itemView) {

    /**
     * Looked up once per holder; the cast throws at construction if filters_view is not a
     * FinNewsFiltersView.
     */
    private val mFiltersView = bindView(R.id.filters_view) as FinNewsFiltersView

    override fun bind(item: FinNewsFilter) {
        mFiltersView.setFilters(item)
    }
}
