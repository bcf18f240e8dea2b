/*
 * Loads one financial news detail through TodayNetworkService and passes it to the attached view,
 * and it also builds the screen's toolbar. The request runs on the IO scheduler, and its result
 * arrives on the main thread. Its subscription goes into destroyDisposable, so it ends when that
 * container is disposed. The view is looked up only when the result arrives, and it is skipped if
 * it is null by then.
 */
package ru.alrevo.mobile.content.pages.today.fin_news.detail

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.alrevo.common.utils.rxError
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.components.toolbar.ToolbarBuilder
import ru.alrevo.mobile.arch.mvp.presenter.MvpToolbarPresenter
import ru.alrevo.mobile.commons.network.TodayNetworkService

class FinNewsDetailPresenter(
    private val todayNetworkService: TodayNetworkService
) : MvpToolbarPresenter<ViewDetailFinNews>(),
    PresenterDetailFinNews{

    override fun getToolbarBuilder(): ToolbarBuilder {
        return ToolbarBuilder().apply {
            setToolbarId(R.id.tb_main)
            setTitleId(R.string.financial_news_main_page_title)
            setShowNavigationBackArrow(true)
            // The back arrow calls the presenter's own onBackPressed, not the fragment's.
            setOnNavigationBackClickListener { this@FinNewsDetailPresenter.onBackPressed() }
        }
    }

    override fun getFinancialNewsDetail(id: Long) {
        // An id of 0 is treated as no news: no request is made and the view is never called.
        if (id == 0L) return
        val disposable = todayNetworkService.getFinancialNewsDetail(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The detail sits under data.item in the response.
                view?.setFinancialNewsDetail(it.data.item)
            },{
                    // On failure the view shows the error, with a repeat button.
                    error -> rxError(error)
                    view?.showError(error)
            })
        destroyDisposable.add(disposable)
    }
}
