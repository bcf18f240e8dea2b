/*
 * Fetches rates from TodayNetworkService on an IO thread, filters them on the main thread and
 * pushes the result to the attached ViewCbRates. Each subscription goes into destroyDisposable.
 * refresh clears it before asking again with the locale kept in withLocale, so a pending older
 * request is disposed instead of delivering late. The class also supplies the toolbar setup and
 * turns item clicks into navigation to the detail screen.
 */
package ru.alrevo.mobile.content.pages.today.cb_rates

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Currency
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import ru.alrevo.common.utils.RxUtils
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.components.toolbar.ToolbarBuilder
import ru.alrevo.mobile.arch.mvp.presenter.MvpToolbarPresenter
import ru.alrevo.mobile.commons.RefreshView
import ru.alrevo.mobile.commons.model.cb_rates.CbRate
import ru.alrevo.mobile.commons.network.Response
import ru.alrevo.mobile.commons.network.TodayNetworkService

open class CbRatesPresenter(private val service: TodayNetworkService) :
        MvpToolbarPresenter<ViewCbRates>(),
        PresenterCbRates {

    /**
     * The last requested locale is kept so that refresh repeats the same filter; null means no
     * filtering.
     */
    private var withLocale: Locale? = null

    private var needUpdates: AtomicBoolean = AtomicBoolean(false)

    override fun getToolbarBuilder(): ToolbarBuilder {
        return ToolbarBuilder().apply {
            toolbarId = R.id.tb_main
            titleId = R.string.cb_rates_main_page_title
            showNavigationBackArrow = true
            onNavigationBackClickListener = { onBackPressed() }
        }
    }

    override fun refresh() {
        needUpdates.set(true)
        // Disposes the pending fetch, along with anything else held in destroyDisposable.
        destroyDisposable.clear()
        getCbRates(withLocale)
    }

    override fun getCbRates() {
        getCbRates(null)
    }

    override fun getCbRates(locale: Locale?) {
        withLocale = locale
        // The filter runs after observeOn, on the main thread, and reads withLocale when the
        // response arrives.
        val disposable = service.getCbRates()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { filterCbRates(withLocale, it) }
                .subscribe({
                    // A detached view (null) drops the result. A non-null view is always a
                    // RefreshView, because ViewCbRates extends it, so the spinner stops.
                    view?.setCbRates(it)
                    (view as? RefreshView)?.showRefreshView(false)
                }) { RxUtils.rxError(this, it) }
        destroyDisposable.add(disposable)
    }

    private fun filterCbRates(locale: Locale?, response: Response<List<CbRate>>): List<CbRate> {
        // A failed response becomes an empty list instead of an error, so the screen still reaches
        // DONE with no rows.
        if (response.result != Response.SUCCESS) {
            return ArrayList()
        }

        if (locale == null) {
            return response.data
        }

        // Currency.getInstance throws IllegalArgumentException for a locale without a supported
        // country, such as a language-only locale, and the error then reaches the subscribe error
        // handler.
        val currency = Currency.getInstance(locale)
        return response.data.filter {
            // Example: ru_RU gives RUB, so only rates with currencyTo "RUR" are kept; en_US gives
            // USD, so only the GBP→EUR and USD→EUR pairs are kept.
            if (currency.currencyCode == "RUB") {
                it.currencyTo == "RUR"
            } else {
                (it.currencyFrom == "GBP" && it.currencyTo == "EUR") ||
                        (it.currencyFrom == "USD" && it.currencyTo == "EUR")
            }
        }.toMutableList()
    }

    /**
     * viewType is ignored, and navigation happens only through the view, so a click with no view
     * attached does nothing.
     */
    override fun onItemClick(data: CbRate, viewType: Int) {
        view?.navigateTo(CbRatesFragmentDirections.actionCbRatesFragmentToCbRatesDetailFragment(data))
    }
}
