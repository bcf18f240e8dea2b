/*
 * Contract the fragment calls into: loading and refreshing news by category, plus Paginate
 * callbacks, pagination reset and item clicks from the extended interfaces.
 */
package ru.alrevo.mobile.content.pages.today.company_news.vp.item

import com.paginate.Paginate

import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.commons.model.Paginable
import ru.alrevo.mobile.commons.model.alrevo_news.CompanyNewsCategory
import ru.alrevo.mobile.content.pages.today.company_news.vp.item.rv.ItemInteractor

interface PresenterVpItemCompanyNews : MvpPresenter<ViewVpItemCompanyNews>, Paginate.Callbacks, Paginable,
    ItemInteractor {

    fun getNews(category: Int)

    fun refresh()

    fun setCategories(categories: List<CompanyNewsCategory>)
}
