/*
 * View contract through which the presenter delivers categories; the implementation may modify the
 * list it receives.
 */
package ru.alrevo.mobile.content.pages.today.company_news.vp

import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.model.alrevo_news.CompanyNewsCategory

interface ViewVpCompanyNews : MvpView{

  fun setCompanyNewsCategories(categories: MutableList<CompanyNewsCategory>)

}
