/*
 * Presenter contract for the rates pager, with one request to load categories.
 */
package ru.alrevo.mobile.content.pages.rates.vp

import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter

interface PresenterVpRates : MvpPresenter<ViewVpRates> {
    fun getCategories()
}
