/*
 * Loads a currency's rate history for a period on the io scheduler and delivers it on the main
 * thread. It passes the minimum, the maximum and the chart points to the attached view, if one is
 * attached.
 */
package ru.alrevo.mobile.content.pages.today.cb_rates.detail.vp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import ru.alrevo.common.utils.RxUtils
import ru.alrevo.mobile.arch.mvp.presenter.BaseMvpPresenter
import ru.alrevo.mobile.commons.model.cb_rates.CbRateHistoryItem
import ru.alrevo.mobile.commons.network.Response
import ru.alrevo.mobile.commons.network.TodayNetworkService
import ru.alrevo.mobile.content.pages.today.cb_rates.detail.vp.charts.ChartData

class CbRatesDetailVpItemPresenter(private val service: TodayNetworkService) :
        BaseMvpPresenter<ViewDetailVpItemCbRates>(),
        PresenterDetailVpItemCbRates {

    override fun getCbRatesHistory(currency: String, period: String) {
        val disposable = service
                .getCbRateHistory(currency, period, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A response other than SUCCESS is dropped without any call to the view.
                    if (it.result != Response.SUCCESS) return@subscribe
                    val data = it.data
                    // [0] - minimum, [1] - maximum
                    val minMax = DoubleArray(2)
                    // Collections.max and min compare the items by their own natural ordering. On
                    // an empty list they throw NoSuchElementException, which RxJava passes to the
                    // error consumer.
                    minMax[1] = Collections.max(data).value
                    minMax[0] = Collections.min(data).value
                    view?.setRateMinMax(minMax)
                    view?.handleRateHistory(castToChartData(data))
                }, { RxUtils.rxError(this, it) })
        // The subscription is kept in the base presenter's destroyDisposable instead of being
        // dropped.
        destroyDisposable.add (disposable)
    }

    /**
     * The history items are also ChartData, so they are copied as they are into a new mutable list
     * of that type.
     */
    private fun castToChartData(toCast: List<CbRateHistoryItem>): MutableList<ChartData> {
        val ret = mutableListOf<ChartData>()
        ret.addAll(toCast)
        return ret
    }
}
