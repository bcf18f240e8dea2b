/*
 * Loads one interest-rate event's detail record and chart points and pushes each to the attached
 * view. setEventId must be called first, because both loaders return without a request while the
 * id is null. Each request subscribes on the IO scheduler and delivers on the main thread. Its
 * subscription goes into destroyDisposable, and any error is passed to RxUtils.rxError. Chart
 * points are scaled down by ten in place before they reach the view as ChartData.
 */
package ru.alrevo.mobile.content.pages.today.interest_rates.detail

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.alrevo.common.utils.RxUtils
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.components.toolbar.ToolbarBuilder
import ru.alrevo.mobile.arch.mvp.presenter.MvpToolbarPresenter
import ru.alrevo.mobile.commons.model.interest_rates.InterestRateChartValue
import ru.alrevo.mobile.commons.network.TodayNetworkService
import ru.alrevo.mobile.content.pages.today.cb_rates.detail.vp.charts.ChartData

class InterestRatesDetailPresenter(private val service: TodayNetworkService) : MvpToolbarPresenter<ViewDetailInterestRates>(),
    PresenterDetailInterestRates {
    /**
     * Stays null until setEventId runs, and nothing resets it afterwards.
     */
    private var eventId: String? = null

    override fun getToolbarBuilder(): ToolbarBuilder =
        ToolbarBuilder().apply {
            setToolbarId(R.id.tb_main)
            setShowNavigationBackArrow(true)
            setOnNavigationBackClickListener {
                onBackPressed()
            }
        }

    override fun setEventId(eventId: String) {
        this.eventId = eventId
    }

    override fun getPercentRateDetail() {
        // With no id there is no request, so the view gets no callback.
        val eventId = eventId ?: return
        service.getPercentRateDetail(eventId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                view?.setInterestRateDetail(response.data)
            }, { e: Throwable ->
                RxUtils.rxError(this, e)
            }).also { destroyDisposable.add(it) }
    }

    override fun getPercentRateChartValues() {
        val eventId = eventId ?: return
        service.getPercentRateChartValues(eventId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                response.data.forEach {
                    // Mutates the response objects themselves; for example, a value of 50 becomes
                    // 5.
                    it.value = it.value.div(10)
                }
                view?.setInterestRateChartValues(castToChartData(response.data))
            }, { e: Throwable ->
                RxUtils.rxError(this, e)
            }).also { destroyDisposable.add(it) }
    }

    /**
     * addAll accepts the list only because each InterestRateChartValue is a ChartData, so nothing
     * is converted. The same objects are copied into a list of the wider element type.
     */
    private fun castToChartData(list: List<InterestRateChartValue>): List<ChartData> {
        val result = ArrayList<ChartData>()
        result.addAll(list)
        return result
    }


}
