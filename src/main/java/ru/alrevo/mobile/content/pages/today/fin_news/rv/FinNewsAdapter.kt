/*
 * Supplies RvBaseAdapter with the financial news row layout and builds a FinNewsVH around a given
 * row view, passing the same click listener to every holder.
 */
package ru.alrevo.mobile.content.pages.today.fin_news.rv

import android.view.View
import ru.alrevo.common.OnItemClickListener
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.adapter_views.recycler.RvBaseAdapter
import ru.alrevo.mobile.commons.model.fin_news.FinancialNews

class FinNewsAdapter(
    private val clickListener: OnItemClickListener<FinancialNews>
) : RvBaseAdapter<FinancialNews, FinNewsVH>() {

    override fun getItemLayoutId() = R.layout.i_fin_news_rv

    override fun getViewHolder(itemView: View) = FinNewsVH(itemView, clickListener)

}
