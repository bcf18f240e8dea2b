/*
 * Presenter contract for the pager screen, which fetches news categories on request.
 */
package ru.alrevo.mobile.content.pages.today.company_news.vp

import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter

interface PresenterVpCompanyNews: MvpPresenter<ViewVpCompanyNews> {

  fun getAlrevoNewsCategories()

}
