/*
 * Adapter for a RecyclerView list of CompanyNews rows that inflates the i_company_news_rv layout
 * for each row and hands the shared ItemInteractor to every CompanyNewsVH it creates.
 */
package ru.alrevo.mobile.content.pages.today.company_news.vp.item.rv

import android.view.View
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.adapter_views.recycler.RvBaseAdapter
import ru.alrevo.mobile.commons.model.alrevo_news.CompanyNews

class CompanyNewsAdapter(
    private val itemInteractor: ItemInteractor
) : RvBaseAdapter<CompanyNews, CompanyNewsVH>() {

    override fun getItemLayoutId(): Int = R.layout.i_company_news_rv

    override fun getViewHolder(itemView: View): CompanyNewsVH {
        return CompanyNewsVH(itemView, itemInteractor)
    }
}
