/*
 * What the presenter needs from the screen: toggle the refresh indicator, show the whole news
 * list, and navigate to a destination.
 */
package ru.alrevo.mobile.content.pages.today.fin_news

import androidx.navigation.NavDirections
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.RefreshView
import ru.alrevo.mobile.commons.model.fin_news.FinancialNews

interface ViewFinNews : MvpView, RefreshView {
    fun setFinNewsList(finNewsList: List<FinancialNews>)
    fun navigateTo(directions: NavDirections)
}
