/*
 * Fetches authors and categories once, keeps them in in-memory id-keyed caches, and uses them to
 * fill in post responses in place. Unless a cache is already filled, getAuthors and getCategories
 * request data from the network service and store each entry on success. associatePosts and
 * associateDetailPost only read those caches, so authors and categories loaded before them are
 * what get attached. associatePosts also runs a synchronous reviewed-content query on the calling
 * thread, and addReviewedPost writes the rows it reads.
 */
package ru.alrevo.mobile.content.pages.today.analytics.commons

import android.util.SparseArray
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import ru.alrevo.common.utils.postWork
import ru.alrevo.mobile.commons.DateTimeUtils
import ru.alrevo.mobile.commons.model.analytics.AnalyticsData
import ru.alrevo.mobile.commons.model.analytics.Author
import ru.alrevo.mobile.commons.model.analytics.Category
import ru.alrevo.mobile.commons.model.analytics.detail.NewsDetailData
import ru.alrevo.mobile.commons.model.content_reviews.ContentTypes
import ru.alrevo.mobile.commons.network.Response
import ru.alrevo.mobile.commons.network.TodayNetworkService
import ru.alrevo.mobile.db.RoomDb
import ru.alrevo.mobile.db.content_reviews.ReviewedContent

class AnalyticsRepository(private val todayService: TodayNetworkService,
                          private val roomDb: RoomDb)
    : RepositoryAnalytics {

    /**
     * Keyed by author id; an empty array means nothing is cached yet, so a failed or empty
     * response leads to another fetch on the next call.
     */
    private val authors: SparseArray<Author> = SparseArray()
    private val categories: SparseArray<Category> = SparseArray()

    override fun getAuthors(): Observable<SparseArray<Author>> =
        if (authors.size() != 0)
            /**
             * Emits the same mutable instance that later fetches and clear() change.
             */
            Observable.just(authors)
        else
            todayService.getAuthors()
                .subscribeOn(Schedulers.io())
                .map { response ->
                    if (response.success) {
                        for (author in response.data.authors) {
                            authors.put(author.id, author)
                        }
                        authors
                    } else {
                        // A failed response yields a fresh empty array and leaves the cache empty,
                        // so the next call retries the request.
                        SparseArray()
                    }
                }

    override fun getCategories(): Observable<SparseArray<Category>> =
        if (categories.size() != 0)
            Observable.just(categories)
        else
            todayService.getCategories()
                .subscribeOn(Schedulers.io())
                .map { response ->
                    if (response.success) {
                        for (category in response.data.categories) {
                            categories.put(category.id, category)
                        }
                        categories
                    } else {
                        SparseArray()
                    }
                }

    override fun addReviewedPost(postId: Int) {
        // Records the post under the analytics-posts type; associatePosts turns these rows into
        // the isReviewed flag.
        postWork { roomDb.reviewedContentDao().insert(ReviewedContent(postId, ContentTypes.ANALYTICS_POSTS)) }
    }

    override fun clearReviews() {
    }

    /**
     * An unsuccessful response is returned untouched; otherwise each post is mutated in place and
     * the same response object is returned.
     */
    override fun associatePosts(response: Response<AnalyticsData>): Response<AnalyticsData> {
        if (!response.success) {
            return response
        }
        val reviewedContents: List<ReviewedContent> =
                roomDb.reviewedContentDao().getByType(ContentTypes.ANALYTICS_POSTS)
        // Collected into a set so each per-post check is a hash lookup, and duplicate rows
        // collapse.
        val reviewedIds: MutableSet<Int> = hashSetOf()
        reviewedContents.forEach { reviewedIds.add(it.contentId) }
        val posts = response.data.analyticPostList
        for (post in posts) {
            post.postTimeStamp = DateTimeUtils.getTimeWithDefaultTimeZoneOffset(post.postTs)
            post.isReviewed = reviewedIds.contains(post.id)
            // When the id is not cached, the post keeps whatever category or author it already
            // had.
            categories[post.categoryId]?.let { post.category = it }
            authors[post.authorId]?.let { post.author = it }
        }
        return response
    }

    /**
     * Only category and author are attached here; the detail date is converted separately by the
     * presenter.
     */
    override fun associateDetailPost(response: Response<NewsDetailData>): Response<NewsDetailData> {
        if (!response.success) {
            return response
        }
        val item = response.data.item
        categories[item.categoryId]?.let { item.category = it }
        authors[item.authorId]?.let { item.author = it }
        return response
    }

    /**
     * Emptying both caches makes the next getAuthors and getCategories fetch from the network
     * again.
     */
    override fun clear() {
        authors.clear()
        categories.clear()
    }
}
