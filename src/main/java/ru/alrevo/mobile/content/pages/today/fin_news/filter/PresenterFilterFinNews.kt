/*
 * Contract for the filter screen: getFilters requests loading, and applyFilters saves the user's
 * edited filters.
 */
package ru.alrevo.mobile.content.pages.today.fin_news.filter

import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.commons.model.fin_news.FinNewsFilter

interface PresenterFilterFinNews : MvpPresenter<ViewFilterFinNews> {

    fun getFilters()

    fun applyFilters(filters: List<FinNewsFilter>)
}
