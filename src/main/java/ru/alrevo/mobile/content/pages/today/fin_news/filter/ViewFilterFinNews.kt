/*
 * Callback through which the presenter hands the loaded filter list to the screen.
 */
package ru.alrevo.mobile.content.pages.today.fin_news.filter

import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.model.fin_news.FinNewsFilter

interface ViewFilterFinNews: MvpView {

    fun setFilters(filters: List<FinNewsFilter>)

}
