/*
 * Loads analytics categories from the repository and pushes them to the view as a list.
 * getCategories fetches on the io scheduler and switches to the main thread. It then copies the
 * SparseArray into a list and passes the list to the view's setCategories. The subscription goes
 * into the base presenter's destroyDisposable, and failures go to RxUtils.rxError.
 */
package ru.alrevo.mobile.content.pages.today.analytics.vp

import android.util.SparseArray
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ConcurrentModificationException
import ru.alrevo.common.utils.RxUtils
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.components.toolbar.ToolbarBuilder
import ru.alrevo.mobile.commons.model.analytics.Category
import ru.alrevo.mobile.commons.network.TodayNetworkService
import ru.alrevo.mobile.content.pages.today.analytics.commons.BaseAnalyticsPresenter
import ru.alrevo.mobile.content.pages.today.analytics.commons.RepositoryAnalytics

class AnalyticsVpPresenter(service: TodayNetworkService, repository: RepositoryAnalytics) : BaseAnalyticsPresenter<ViewVpAnalytics>(service, repository), PresenterVpAnalytics {
  /**
   * Sets up the tb_main toolbar with the analytics title and a back arrow whose click calls
   * onBackPressed.
   */
  override fun getToolbarBuilder(): ToolbarBuilder {
      val builder = ToolbarBuilder()
      builder.setToolbarId(R.id.tb_main)
      builder.setTitleId(R.string.analytics_main_page_title)
      builder.setShowNavigationBackArrow(true)
      builder.setOnNavigationBackClickListener({ onBackPressed() })
      return builder
  }

  override fun getCategories() {
    var dispose = repository.getCategories()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .flatMap { posts -> Observable.just(convertPost(posts)) }
        .subscribe(
            { categories ->
              view?.setCategories(categories)
            },
            { error: Throwable ->
              RxUtils.rxError(this, error)
            }
        )
    destroyDisposable.add(dispose)
  }

  /**
   * SparseArray iterates keys in ascending order, so keys 5 and 2 produce the value for 2 first,
   * then 5. An empty array gives an empty list.
   */
  private fun convertPost(sparsePosts: SparseArray<Category>): MutableList<Category> {
    val result: MutableList<Category> = ArrayList()
    val sizeInitial = sparsePosts.size()
    for (i in 0 until sizeInitial) {
      // Checked on every pass, so a change in size during the copy throws instead of reading
      // shifted indices.
      if (sizeInitial != sparsePosts.size()) {
        throw ConcurrentModificationException()
      }
      val key = sparsePosts.keyAt(i)
      result.add(sparsePosts.valueAt(i))
    }
    return result
  }

}
