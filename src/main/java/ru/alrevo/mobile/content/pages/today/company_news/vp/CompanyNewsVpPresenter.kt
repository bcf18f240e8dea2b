/*
 * Loads news categories for the pager screen and configures its toolbar. The request runs on the
 * IO scheduler, and its result is delivered on the main thread to the attached view. Failures go
 * to RxUtils.rxError.
 */
package ru.alrevo.mobile.content.pages.today.company_news.vp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.alrevo.common.utils.RxUtils
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.components.toolbar.ToolbarBuilder
import ru.alrevo.mobile.arch.mvp.presenter.MvpToolbarPresenter
import ru.alrevo.mobile.commons.network.TodayNetworkService

class CompanyNewsVpPresenter(
  private val service: TodayNetworkService
) : MvpToolbarPresenter<ViewVpCompanyNews>(),
  PresenterVpCompanyNews {


  override fun getToolbarBuilder(): ToolbarBuilder {
    return ToolbarBuilder().apply {
      toolbarId = R.id.tb_main
      titleId = R.string.company_news_main_page_title
      showNavigationBackArrow = true
      onNavigationBackClickListener = { onBackPressed() }
    }
  }

  override fun getAlrevoNewsCategories() {
    val disposable = service.getCompanyNewsCategories()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ response ->
        if (response.success) {
          // If no view is attached, the result is dropped. A response whose success flag is false
          // is silently ignored.
          view?.setCompanyNewsCategories(response.data.categories)
        }
      }, { e ->
        RxUtils.rxError(this, e)
      })
    // Registering the subscription ties its disposal to the presenter's destroy lifecycle.
    destroyDisposable.add(disposable)
  }
}
