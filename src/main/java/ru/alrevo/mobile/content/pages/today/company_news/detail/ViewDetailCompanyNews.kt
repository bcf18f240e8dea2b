/*
 * View contract: receives a loaded CompanyNewsDetail to display on the detail screen.
 */
package ru.alrevo.mobile.content.pages.today.company_news.detail

import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.model.alrevo_news.CompanyNewsDetail

interface ViewDetailCompanyNews : MvpView {

    fun setNewsDetail(newsDetail: CompanyNewsDetail)

}
