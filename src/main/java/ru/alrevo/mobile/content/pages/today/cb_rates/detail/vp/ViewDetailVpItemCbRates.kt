/*
 * Callbacks the rate history presenter uses to push chart points and a two-element array holding
 * the minimum and the maximum.
 */
package ru.alrevo.mobile.content.pages.today.cb_rates.detail.vp

import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.content.pages.today.cb_rates.detail.vp.charts.ChartData

interface ViewDetailVpItemCbRates: MvpView {
    fun handleRateHistory(cbRateHistoryItems: MutableList<ChartData>)
    fun setRateMinMax(minMax: DoubleArray)
}
