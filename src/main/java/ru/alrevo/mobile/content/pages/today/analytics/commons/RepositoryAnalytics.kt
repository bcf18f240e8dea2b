/*
 * Declares the data contract behind analytics presenters: marking and clearing reviewed posts,
 * mapping raw post or detail responses, clearing state, and streaming category and author lookups.
 */
package ru.alrevo.mobile.content.pages.today.analytics.commons

import android.util.SparseArray
import io.reactivex.Observable
import ru.alrevo.mobile.commons.model.analytics.AnalyticsData
import ru.alrevo.mobile.commons.model.analytics.Author
import ru.alrevo.mobile.commons.model.analytics.Category
import ru.alrevo.mobile.commons.model.analytics.detail.NewsDetailData
import ru.alrevo.mobile.commons.network.Response

interface RepositoryAnalytics {
    fun clearReviews()
    /**
     * Input and output share the Response type, so this can serve as a mapping step on a network
     * result.
     */
    fun associatePosts(posts: Response<AnalyticsData>): Response<AnalyticsData>
    fun associateDetailPost(post: Response<NewsDetailData>): Response<NewsDetailData>
    fun addReviewedPost(postId: Int)
    fun clear()
    /**
     * Entries are keyed by int in a SparseArray.
     */
    fun getCategories(): Observable<SparseArray<Category>>
    /**
     * Authors come back in the same int-keyed SparseArray form as categories.
     */
    fun getAuthors(): Observable<SparseArray<Author>>
}
