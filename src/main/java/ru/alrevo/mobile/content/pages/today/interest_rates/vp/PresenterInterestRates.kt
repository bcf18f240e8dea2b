/*
 * Presenter contract for the rates list: load once, or refresh after cancelling the current load.
 */
package ru.alrevo.mobile.content.pages.today.interest_rates.vp

import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter

interface PresenterInterestRates : MvpPresenter<ViewInterestRates> {
    fun refresh()
    fun getInterestRates()
}
