/*
 * Loads company news for one category page by page from the network service, marks items as
 * reviewed through the Room database and keeps the accumulated list so a recreated view can be
 * refilled without a request. refresh and resetPagination set needUpdates, which makes the next
 * getNews clear the list and start from a fresh Pagination. onLoadMore sets isLoadingMore so that
 * getNews fetches the next page instead of replaying cached items. Results reach the view through
 * setNews, and an item click records the item as reviewed before navigating to its detail screen.
 */
package ru.alrevo.mobile.content.pages.today.company_news.vp.item

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicBoolean

import ru.alrevo.common.utils.RxUtils
import ru.alrevo.common.utils.postWork
import ru.alrevo.mobile.arch.mvp.presenter.BaseMvpPresenter
import ru.alrevo.mobile.commons.RefreshView
import ru.alrevo.mobile.commons.model.Pagination
import ru.alrevo.mobile.commons.model.alrevo_news.CompanyNews
import ru.alrevo.mobile.commons.model.alrevo_news.CompanyNewsCategory
import ru.alrevo.mobile.commons.model.alrevo_news.responses.CompanyNewsData
import ru.alrevo.mobile.commons.model.content_reviews.ContentTypes
import ru.alrevo.mobile.commons.model.content_reviews.Reviewed
import ru.alrevo.mobile.commons.network.Response
import ru.alrevo.mobile.commons.network.TodayNetworkService
import ru.alrevo.mobile.content.pages.today.company_news.vp.CompanyNewsVpFragmentDirections
import ru.alrevo.mobile.db.RoomDb
import ru.alrevo.mobile.db.content_reviews.ReviewedContent

open class CompanyNewsVpItemPresenter(
    private val service: TodayNetworkService,
    private val roomDb: RoomDb
) : BaseMvpPresenter<ViewVpItemCompanyNews>(), PresenterVpItemCompanyNews {

    private var getNewsDisposable: Disposable? = null

    private val needUpdates = AtomicBoolean(false)
    private val listOfNews: MutableList<CompanyNews> = mutableListOf()
    private val listOfCategories: MutableList<CompanyNewsCategory> = mutableListOf()

    private var pagination = Pagination()

    private val isLoadingMore = AtomicBoolean(false)
    /**
     * -1 means no category was requested yet, and needToShowCategory returns true only in that
     * case.
     */
    private var categoryId: Int = -1

    override fun refresh() {
        prepareForRefreshing()
        getNews(categoryId)
    }

    override fun getNews(category: Int) {
        if (needUpdates.get()) {
            listOfNews.clear()
            pagination = Pagination()
        }
        needUpdates.set(false)
        // Already loaded news are shown again without a request unless the next page is requested
        if (listOfNews.isNotEmpty() && !isLoadingMore.get()) {
            setDataIntoView()
            return
        }
        // The category is stored only when a request is actually made, so refresh and onLoadMore
        // reuse it.
        categoryId = category

        getNewsDisposable = service.getCompanyNews(category, pagination.nextPage, pagination.pageSize)
            .subscribeOn(Schedulers.io())
            .map {
                // Pagination is taken from each response on the io thread before success is
                // checked; a missing value throws and goes to the error handler.
                pagination = it.data.pagination!!
                associateNews(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                isLoadingMore.set(false)
                if (!it.success) {
                    (view as? RefreshView)?.showRefreshView(false)
                    return@subscribe
                }
                // Pages are appended, so the list grows across loads until a refresh clears it.
                listOfNews.addAll(it.data.news)
                setDataIntoView()
            }, {
                // The loading flag is cleared on failure too, so Paginate can ask for the page
                // again.
                isLoadingMore.set(false)
                (view as? RefreshView)?.showRefreshView(false)
                RxUtils.rxError(this, it)
            })
    }

    private fun setDataIntoView() {
        view?.setNews(listOfNews)
        (view as? RefreshView)?.showRefreshView(false)
    }


    override fun setCategories(categories: List<CompanyNewsCategory>) {
        listOfCategories.clear()
        listOfCategories.addAll(categories)
    }

    override fun getCategoryName(id: Int): String {
        // The id is used as a position in the category list, not as a category field; with 3
        // categories, id 3 or -1 returns an empty string.
        return if (id >= 0 && id <= listOfCategories.size - 1) {
            listOfCategories[id].name
        } else {
            ""
        }
    }

    override fun needToShowCategory(): Boolean {
        return categoryId == -1
    }

    @Suppress("UNCHECKED_CAST")
    private fun associateNews(response: Response<CompanyNewsData>): Response<CompanyNewsData> {
        if (!response.success) return response
        (response.data.news as? MutableList<Reviewed>)?.let { Reviewed.updateReviews(it, roomDb) }
        return response
    }

    override fun resetPagination() {
        prepareForRefreshing()
    }

    private fun prepareForRefreshing() {
        (view as? RefreshView)?.showRefreshView(true)
        // Cancelling the running request keeps a late result from being appended to the list that
        // the next getNews clears.
        destroyDisposable.clear()
        getNewsDisposable?.dispose()
        isLoadingMore.set(false)
        needUpdates.set(true)
    }

    override fun onLoadMore() {
        isLoadingMore.set(true)
        getNews(categoryId)
    }

    override fun isLoading() = isLoadingMore.get()

    /**
     * With 40 items loaded and a totalCount of 40, this returns true and Paginate stops asking for
     * more.
     */
    override fun hasLoadedAllItems() = listOfNews.size >= pagination.totalCount

    override fun onItemClick(data: CompanyNews, viewType: Int) {
        // The reviewed mark is written through postWork, while navigation starts at once.
        postWork {
            roomDb.reviewedContentDao()
                .insert(ReviewedContent(data.id, ContentTypes.NEWS_COMPANY))
        }
        view?.navigateTo(CompanyNewsVpFragmentDirections.actionCompanyNewsVpFragmentToCompanyNewsDetailFragment(data))
    }
}
