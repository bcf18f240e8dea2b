/*
 * Contract the fragment uses to ask for one news item by its id.
 */
package ru.alrevo.mobile.content.pages.today.fin_news.detail

import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter

interface PresenterDetailFinNews: MvpPresenter<ViewDetailFinNews> {
    fun getFinancialNewsDetail(id: Long)
}
