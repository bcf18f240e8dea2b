/*
 * The presenter contract for the news screen: explicit refresh and fetch entry points on top of
 * the paging callbacks and item-click handling.
 */
package ru.alrevo.mobile.content.pages.today.fin_news

import com.paginate.Paginate
import ru.alrevo.common.OnItemClickListener
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.commons.model.Paginable
import ru.alrevo.mobile.commons.model.fin_news.FinancialNews

interface PresenterFinNews : MvpPresenter<ViewFinNews>, Paginable, Paginate.Callbacks,
    OnItemClickListener<FinancialNews> {
    fun refresh()

    fun getFinancialNews()
}
