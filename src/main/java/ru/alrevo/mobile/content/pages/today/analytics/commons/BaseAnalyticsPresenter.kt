/*
 * Drives a paged list of analytics posts for one category and the detail view of a single post. A
 * load chains authors, categories and one page of posts, then enriches that page through the
 * repository. On the main thread it appends the page to listOfPosts and hands the whole list to
 * the view. needUpdates asks the next load to drop the list and pagination, while isLoadingMore
 * separates a load-more request from simply redisplaying cached posts. refresh and onLoadMore
 * reuse the category stored by an earlier getAnalyticPosts call, so calling them first fails on
 * the uninitialized lateinit property.
 */
package ru.alrevo.mobile.content.pages.today.analytics.commons

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import ru.alrevo.common.utils.rxError
import ru.alrevo.mobile.arch.mvp.presenter.MvpToolbarPresenter
import ru.alrevo.mobile.commons.DateTimeUtils
import ru.alrevo.mobile.commons.RefreshView
import ru.alrevo.mobile.commons.model.Pagination
import ru.alrevo.mobile.commons.model.analytics.AnalyticPost
import ru.alrevo.mobile.commons.model.analytics.Category
import ru.alrevo.mobile.commons.model.analytics.detail.NewsDetailData
import ru.alrevo.mobile.commons.network.Response
import ru.alrevo.mobile.commons.network.TodayNetworkService

abstract class BaseAnalyticsPresenter<V : ViewAnalytics> constructor(
    protected val todayService: TodayNetworkService,
    protected val repository: RepositoryAnalytics)
    : MvpToolbarPresenter<V>(), PresenterAnalytics<V> {

    /**
     * Set by prepareForRefreshing and consumed at the start of the next getAnalyticPosts.
     */
    protected var needUpdates: AtomicBoolean = AtomicBoolean()
    protected val listOfPosts: MutableList<AnalyticPost> = mutableListOf()
    private lateinit var category: Category
    /**
     * Replaced by the server's pagination after each page; nextPage and pageSize shape the next
     * request and totalCount feeds hasLoadedAllItems.
     */
    private var pagination = Pagination(Pagination.DEFAULT_PAGE_LIMIT)

    private var isLoadingMore = AtomicBoolean()

    override fun refresh() {
        prepareForRefreshing()
        getAnalyticPosts(category)
    }

    override fun getAnalyticPosts(category: Category) {
        if (needUpdates.get()) {
            listOfPosts.clear()
            pagination = Pagination()
        }
        needUpdates.set(false)

        // With posts cached and no load-more pending, the view is refilled without a request;
        // after a refresh the list was just cleared, so a fresh first page is fetched instead.
        if (listOfPosts.isNotEmpty() && !isLoadingMore.get()) {
            setDataIntoView()
        } else {
            // Stored only when a request is made, for later refresh and onLoadMore calls.
            this.category = category
            val disposable = repository.getAuthors()
                .flatMap { repository.getCategories() }
                .flatMap { todayService.getAnalyticPosts(category.id, pagination.nextPage, pagination.pageSize) }
                .subscribeOn(Schedulers.io())
                .map { response ->
                    pagination = response.data.pagination!!
                    // Enrichment runs here, before results move to the main thread.
                    repository.associatePosts(response)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        listOfPosts.addAll(response.data.analyticPostList)
                        // Cleared on both success and error so the pager can ask for another page.
                        isLoadingMore.set(false)
                        setDataIntoView()
                    },
                    { error ->
                        isLoadingMore.set(false)
                        (view as? RefreshView)?.showRefreshView(false)
                        rxError(this, error)
                    }
                )
            // Tracked so prepareForRefreshing can cancel an in-flight page before it appends to a
            // reset list.
            destroyDisposable.add(disposable)
        }
    }

    private fun setDataIntoView() {
        view?.setPosts(listOfPosts)
        (view as? RefreshView)?.showRefreshView(false)
    }

    /**
     * Returns null when the id is not among the pages loaded so far.
     */
    override fun getPost(id: Int): AnalyticPost? {
        return listOfPosts.firstOrNull { it.id == id }
    }

    override fun getDetailPost(id: Int) {
        // The post is marked reviewed before, and whatever the outcome of, the detail request.
        repository.addReviewedPost(id)
        val disposable = repository.getAuthors()
            .flatMap { repository.getCategories() }
            .flatMap { todayService.getPostDetail(id) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response -> repository.associateDetailPost(response) }
            .map { response -> convertDate(response) }
            .subscribe(
                { response ->
                    if (response.success) {
                        (view as? ViewAnalytics)?.setPostDetail(response.data.item)
                    }
                },
                { error -> rxError(this, error) }
            )
        destroyDisposable.add(disposable)
    }

    /**
     * Rewrites postTs as display text in the pattern dd MMMM yyyy HH:mm; a null postTs throws, and
     * that error reaches rxError through the subscription.
     */
    private fun convertDate(response: Response<NewsDetailData>): Response<NewsDetailData> {
        if (!response.success) {
            return response
        }
        val item = response.data.item
        val postTs = item.postTs!!
        item.postTs = DateTimeUtils.convertTimeTo(DateTimeUtils.getTimeWithDefaultTimeZoneOffset(postTs), "dd MMMM yyyy HH:mm")
        return response
    }

    override fun resetPagination() {
        prepareForRefreshing()
    }

    private fun prepareForRefreshing() {
        (view as? RefreshView)?.showRefreshView(true)
        // Clearing here drops every pending load, detail requests included.
        destroyDisposable.clear()
        isLoadingMore.set(false)
        needUpdates.set(true)
    }

    override fun onLoadMore() {
        isLoadingMore.set(true)
        getAnalyticPosts(category)
    }

    override fun isLoading(): Boolean {
        return isLoadingMore.get()
    }

    /**
     * For example, 40 loaded posts against a totalCount of 40 report that everything is loaded.
     */
    override fun hasLoadedAllItems(): Boolean {
        return listOfPosts.size >= pagination.totalCount
    }
}
