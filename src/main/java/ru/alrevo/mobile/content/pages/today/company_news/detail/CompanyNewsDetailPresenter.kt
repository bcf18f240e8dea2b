/*
 * Loads a company news item's detail from the network service and hands it to the attached view;
 * it also describes the screen's toolbar with a back arrow.
 */
package ru.alrevo.mobile.content.pages.today.company_news.detail

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.alrevo.common.utils.RxUtils
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.components.toolbar.ToolbarBuilder
import ru.alrevo.mobile.arch.mvp.presenter.MvpToolbarPresenter
import ru.alrevo.mobile.commons.model.alrevo_news.responses.CompanyNewsDetailData
import ru.alrevo.mobile.commons.network.Response
import ru.alrevo.mobile.commons.network.TodayNetworkService

class CompanyNewsDetailPresenter(
    private val service: TodayNetworkService
) : MvpToolbarPresenter<ViewDetailCompanyNews>(), PresenterDetailCompanyNews {

    override fun getToolbarBuilder(): ToolbarBuilder =
        ToolbarBuilder().apply {
            setToolbarId(R.id.tb_main)
            setTitleId(R.string.company_news_main_page_title)
            setShowNavigationBackArrow(true)
            // The back arrow routes to the presenter's own onBackPressed.
            setOnNavigationBackClickListener { this@CompanyNewsDetailPresenter.onBackPressed() }
        }

    override fun getNewsDetail(id: Int) {
        // The detail is fetched on the io scheduler and delivered on the main thread, so
        // setNewsDetail updates views on the UI thread.
        val disposable = service.getCompanyNewsDetail(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: Response<CompanyNewsDetailData> ->
                    if(!response.success) {
                        // An unsuccessful response is dropped quietly, leaving the view as it was.
                        return@subscribe
                    }

                    // The update is skipped if no view is attached when the response arrives.
                    view?.setNewsDetail(response.data.item)
                },
                { e: Throwable -> RxUtils.rxError(this, e) }
            )
        // The subscription is kept in destroyDisposable so it can be disposed along with the
        // presenter.
        destroyDisposable.add(disposable)
    }
}
