/*
 * Loads the list of interest-rate groups and passes it to the view. On success, it also hides the
 * refresh indicator when the view is a RefreshView. refresh cancels any request still running and
 * starts a new one, so only the latest response is delivered.
 */
package ru.alrevo.mobile.content.pages.today.interest_rates.vp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.alrevo.common.utils.RxUtils
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.components.toolbar.ToolbarBuilder
import ru.alrevo.mobile.arch.mvp.presenter.MvpToolbarPresenter
import ru.alrevo.mobile.commons.RefreshView
import ru.alrevo.mobile.commons.network.TodayNetworkService

class InterestRatesPresenter(private val service: TodayNetworkService) :
    MvpToolbarPresenter<ViewInterestRates>(),
    PresenterInterestRates {
    /**
     * Holds the latest subscription so that refresh can dispose it.
     */
    private var getPercentRatesDisposable: Disposable? = null

    override fun getToolbarBuilder(): ToolbarBuilder =
        ToolbarBuilder().apply {
            setToolbarId(R.id.tb_main)
            setTitleId(R.string.interest_rates_main_page_title)
            setShowNavigationBackArrow(true)
            setOnNavigationBackClickListener {
                onBackPressed()
            }
        }

    override fun refresh() {
        getPercentRatesDisposable?.dispose()
        getInterestRates()
    }

    /**
     * The refresh indicator is hidden only on success; on error only RxUtils.rxError runs.
     */
    override fun getInterestRates() {
        getPercentRatesDisposable = service.getPercentRates()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                view?.setInterestRates(response.data)
                (view as? RefreshView)?.showRefreshView(false)

            }, { e: Throwable ->
                RxUtils.rxError(this, e)
            })
        // The assertion holds because subscribe has just returned this value. Disposed earlier
        // subscriptions also stay in destroyDisposable until it is cleared.
        destroyDisposable.add(getPercentRatesDisposable!!)
    }
}
