/*
 * Presenter contract for the rate detail screen: set the event id before requesting detail or
 * chart data.
 */
package ru.alrevo.mobile.content.pages.today.interest_rates.detail

import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter

interface PresenterDetailInterestRates : MvpPresenter<ViewDetailInterestRates> {
    fun setEventId(eventId: String)
    fun getPercentRateDetail()
    fun getPercentRateChartValues()
}
