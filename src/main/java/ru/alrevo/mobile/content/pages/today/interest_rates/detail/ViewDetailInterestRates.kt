/*
 * Callbacks through which the detail presenter hands results to the screen, one for the detail
 * object and one for the chart points, each on the main thread.
 */
package ru.alrevo.mobile.content.pages.today.interest_rates.detail

import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.model.interest_rates.InterestRateDetail
import ru.alrevo.mobile.content.pages.today.cb_rates.detail.vp.charts.ChartData

interface ViewDetailInterestRates : MvpView{
    fun setInterestRateDetail(percentRateDetail: InterestRateDetail)
    fun setInterestRateChartValues(values: List<ChartData>)
}
