/*
 * Presenter for the rates pager screen. It builds the toolbar, passes repository errors to the
 * view and hands the category map to the view once. It also keeps the repository's WS stream on
 * only while the screen is resumed. Both subscriptions run on the io scheduler and deliver on the
 * main thread. Both are also added to destroyDisposable, which comes from the base presenter.
 */
package ru.alrevo.mobile.content.pages.rates.vp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.alrevo.common.utils.rxError
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.components.toolbar.ToolbarBuilder
import ru.alrevo.mobile.arch.mvp.presenter.MvpToolbarPresenter
import ru.alrevo.mobile.content.pages.rates.commons.repository.RatesRepository

class RatesVpPresenter(private val ratesRepository: RatesRepository) :
    MvpToolbarPresenter<ViewVpRates>(),
    PresenterVpRates {

    /**
     * Holds the category subscription so that a repeated getCategories call can dispose the
     * previous one before subscribing again.
     */
    private var ratesCategoryDisposable: Disposable? = null

    override fun getToolbarBuilder(): ToolbarBuilder =
        ToolbarBuilder().apply {
            setToolbarId(R.id.tb_main)
            setTitleId(R.string.instruments_navigation_item_title)
        }

    override fun getCategories() {
        ratesRepository.getErrorObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ getView()?.showError(it) }, { rxError(it) })
            .let { destroyDisposable.add(it) }

        // Categories are needed only once: the subscription is disposed after the first result
        ratesCategoryDisposable?.dispose()
        // Results come on the main thread, so setRatesCategories can touch views. The dispose in
        // onNext then ends the stream after its first map.
        ratesCategoryDisposable = ratesRepository.getCategoryVMsObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                getView()?.setRatesCategories(result)
                ratesCategoryDisposable?.dispose()
            }, { rxError(it) })
            .also { destroyDisposable.add(it) }
    }

    override fun resumed() {
        super.resumed()
        // Runs after super.resumed(). It pairs with disableWsStream in paused, so the stream is
        // live only while the screen is in the foreground.
        ratesRepository.enableWsStream()
    }

    override fun paused() {
        super.paused()
        ratesRepository.disableWsStream()
    }
}
