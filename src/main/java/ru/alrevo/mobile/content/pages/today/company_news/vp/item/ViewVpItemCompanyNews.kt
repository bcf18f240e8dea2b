/*
 * Contract the presenter uses to push news lists, refresh indicator state and navigation
 * directions back to the fragment.
 */
package ru.alrevo.mobile.content.pages.today.company_news.vp.item

import androidx.navigation.NavDirections

import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.RefreshView
import ru.alrevo.mobile.commons.model.alrevo_news.CompanyNews

interface ViewVpItemCompanyNews : MvpView, RefreshView {

    fun navigateTo(directions: NavDirections)

    fun setNews(news: List<CompanyNews>)
}
