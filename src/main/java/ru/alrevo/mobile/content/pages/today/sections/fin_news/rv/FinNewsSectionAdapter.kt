/*
 * Provides a length-limited list adapter for financial news rows. It sets the row layout and
 * builds each row holder around the click listener passed in, so every row reports clicks to that
 * same listener.
 */
package ru.alrevo.mobile.content.pages.today.sections.fin_news.rv

import android.view.View
import ru.alrevo.common.OnItemClickListener
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.model.fin_news.FinancialNews
import ru.alrevo.mobile.content.pages.today.fin_news.rv.FinNewsVH
import ru.alrevo.mobile.content.pages.today.sections.base.adapter.BaseRestrictedAdapter

class FinNewsSectionAdapter(private val clickListener: OnItemClickListener<FinancialNews>) :
    BaseRestrictedAdapter<FinancialNews, FinNewsVH>() {

    override fun getItemLayoutId(): Int = R.layout.i_fin_news_rv

    override fun getViewHolder(itemView: View): FinNewsVH {
        return FinNewsVH(
            itemView,
            clickListener
        )
    }
}
