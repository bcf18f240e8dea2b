/*
 * Presenter contract for the company news detail screen: request the detail by id.
 */
package ru.alrevo.mobile.content.pages.today.company_news.detail

import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter

interface PresenterDetailCompanyNews : MvpPresenter<ViewDetailCompanyNews> {

    fun getNewsDetail(id: Int)

}
