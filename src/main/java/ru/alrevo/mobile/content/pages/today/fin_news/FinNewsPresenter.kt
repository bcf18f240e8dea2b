/*
 * Loads pages of financial news filtered by the providers, categories and languages the user
 * checked, and appends each page to an in-memory list. Filter changes, refresh and pagination
 * reset only raise a flag. The next getFinancialNews call then drops the list and pagination and
 * starts again from the first page. The network call and date formatting run on an io thread, and
 * the list update runs on the main thread. The isLoadingMore flag both answers the paginator and
 * forces a fetch when items are already cached.
 */
package ru.alrevo.mobile.content.pages.today.fin_news

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import ru.alrevo.common.utils.rxError
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.components.toolbar.ToolbarBuilder
import ru.alrevo.mobile.arch.mvp.presenter.MvpToolbarPresenter
import ru.alrevo.mobile.commons.DateTimeUtils
import ru.alrevo.mobile.commons.model.Pagination
import ru.alrevo.mobile.commons.model.fin_news.FinNewsFilter
import ru.alrevo.mobile.commons.model.fin_news.FinancialNews
import ru.alrevo.mobile.commons.model.fin_news.FinancialNewsData
import ru.alrevo.mobile.commons.network.Response
import ru.alrevo.mobile.commons.network.TodayNetworkService
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.filter.FiltersUpdateListeners
import ru.alrevo.mobile.content.pages.today.fin_news.filter.manager.FinNewsFilterManager
import utils.DateFormatUtils

private const val NEWS_CUSTOM_DATE_PATTEN = "MMMM dd, yyyy "

open class FinNewsPresenter(private val service: TodayNetworkService, private val filtersManager: FinNewsFilterManager) :
    MvpToolbarPresenter<ViewFinNews>(), PresenterFinNews, FiltersUpdateListeners {

    /**
     * Only the latest page request is kept: a new one disposes this one first, so an older
     * response cannot append to the list.
     */
    private var getNewsDisposable: Disposable? = null

    /**
     * Reused for every request; updateRequest clears it and refills it from the current filters.
     */
    private var request = FinNewsRequest()

    /**
     * Set when the list must be rebuilt from the first page; getFinancialNews reads and clears it,
     * and resumed checks it.
     */
    private var needUpdates = AtomicBoolean(false)
    private val listOfNews = arrayListOf<FinancialNews>()
    private var pagination = Pagination()
    /**
     * True while a page is in flight or has been asked for by onLoadMore; isLoading reports it to
     * the paginator.
     */
    private var isLoadingMore = AtomicBoolean(false)


    override fun getToolbarBuilder(): ToolbarBuilder {
        return ToolbarBuilder().apply {
            setToolbarId(R.id.tb_main)
            setTitleId(R.string.main_menu_section_title_forex_news)
            setShowNavigationBackArrow(true)
            setOnNavigationBackClickListener {
                onBackPressed()
            }
        }
    }

    override fun viewCreated() {
        super.viewCreated()
        filtersManager.addUpdatesListener(this)
    }

    override fun onFiltersUpdate() {
        needUpdates.set(true)
    }

    override fun refresh() {
        view?.showRefreshView(true)
        // Raising the flag first makes getFinancialNews clear the list and fetch the first page
        // instead of showing the cached items.
        needUpdates.set(true)
        prepareForRefreshing()
        getFinancialNews()
    }

    override fun getFinancialNews() {
        if (needUpdates.get()) {
            listOfNews.clear()
            pagination = Pagination()
        }
        needUpdates.set(false)
        // With items cached and no page requested, the stored list is shown again without a
        // network call. onLoadMore sets isLoadingMore beforehand, so it skips this branch and
        // fetches the next page.
        if (listOfNews.isNotEmpty() && !isLoadingMore.get()) {
            view?.showRefreshView(false)
            view?.setFinNewsList(listOfNews)
            return
        }
        prepareForRefreshing()
        isLoadingMore.set(true)
        getNewsDisposable?.dispose()
        // Filters are turned into request lists, then sent with the next page number and size. The
        // response's pagination is stored and dates are formatted before the result reaches the
        // main thread.
        getNewsDisposable = filtersManager.getActualFilters()
            .map { updateRequest(it) }
            .flatMap {
                service.getFinancialNews(
                    pagination.nextPage,
                    pagination.pageSize,
                    request.providers,
                    request.categories,
                    request.languages
                )
            }
            .subscribeOn(Schedulers.io())
            .map { updatePagination(it) }
            .map { convertDate(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.showRefreshView(false)
                listOfNews.addAll(it)
                view?.setFinNewsList(listOfNews)
                // Cleared on both success and error, so the paginator can ask for another page.
                isLoadingMore.set(false)
            }, {
                view?.showRefreshView(false)
                isLoadingMore.set(false)
                rxError(it)
            })
        stopDisposable.add(getNewsDisposable!!)
    }

    /**
     * A provider counts only if at least one of its categories or languages is checked. For
     * example, two checked categories and no languages add both category ids and the provider
     * alias, while a provider with nothing checked adds nothing.
     */
    private fun updateRequest(filters: List<FinNewsFilter>): FinNewsRequest {
        request.clear()
        filters.forEach {
            val categories = it.categories.filter { category -> category.isChecked }
            val languages = it.languages.filter { language -> language.isChecked }
            if (categories.isNotEmpty() || languages.isNotEmpty()) {
                categories.forEach { category ->
                    request.categories.add(category.id)
                }
                languages.forEach { language ->
                    request.languages.add(language.code)
                }
                request.providers.add(it.provider.alias)
            }
        }
        return request
    }

    /**
     * Stores the server's pagination. The next request asks for its nextPage, and
     * hasLoadedAllItems compares against its totalCount.
     */
    private fun updatePagination(response: Response<FinancialNewsData>): Response<FinancialNewsData> {
        response.success
        pagination = response.data.pagination
        return response
    }

    /**
     * Mutates each news item in place, giving it a short local time and a lowercased custom-format
     * date, both shifted by the default time zone offset.
     */
    private fun convertDate(response: Response<FinancialNewsData>): List<FinancialNews> {
        response.data.news.forEach {
            val localDate = DateTimeUtils.getTimeWithDefaultTimeZoneOffset(it.date)
            it.timeLocal = with(DateFormatUtils) { localDate.millisToFormattedDate(DEFAULT_TIME_SHORT) }
            it.dateLocal =
                with(DateFormatUtils) {
                    localDate.millisToFormattedDate(
                        DateFormatUtils.FormatterType.Custom(NEWS_CUSTOM_DATE_PATTEN)
                    ).lowercase(Locale.ROOT)
                }
        }
        return response.data.news
    }

    override fun resumed() {
        super.resumed()
        // A filter change made while the screen was away is applied by a full refresh on return.
        if (needUpdates.get()) {
            refresh()
        }
    }

    /**
     * Only marks the list stale; nothing is fetched until getFinancialNews is called or the screen
     * resumes.
     */
    override fun resetPagination() {
        needUpdates.set(true)
        prepareForRefreshing()
    }

    private fun prepareForRefreshing() {
        destroyDisposable.clear()
        isLoadingMore.set(false)
    }

    override fun onLoadMore() {
        isLoadingMore.set(true)
        getFinancialNews()
    }

    // A page request cut off by the stop is asked for again once the paginator sees no load.
    override fun stopped() {
        super.stopped()
        isLoadingMore.set(false)
    }

    override fun isLoading(): Boolean {
        return isLoadingMore.get()
    }

    override fun hasLoadedAllItems(): Boolean {
        // With 20 items loaded and a totalCount of 20, paging stops; with a totalCount of 45, it
        // continues.
        return listOfNews.size >= pagination.totalCount
    }

    override fun onItemClick(data: FinancialNews, viewType: Int) {
        view?.navigateTo(FinNewsFragmentDirections.actionFinNewsFragmentToFinNewsDetailFragment(data))
    }

    override fun destroyView() {
        super.destroyView()
        filtersManager.removeUpdatesListener(this)
    }

    /**
     * Holds flat lists gathered from all selected providers; duplicate ids or codes are kept as
     * added.
     */
    private class FinNewsRequest {
        internal val providers: MutableList<String> = mutableListOf()
        val categories: MutableList<Int> = mutableListOf()
        val languages: MutableList<String> = mutableListOf()

        fun isEmpty(): Boolean {
            return providers.isEmpty() && categories.isEmpty() && languages.isEmpty()
        }

        fun clear() {
            providers.clear()
            categories.clear()
            languages.clear()
        }
    }
}
