/*
 * Analytics post model that reports itself as reviewable content and can turn a post into a flat
 * string map for tracking.
 */
package ru.alrevo.mobile.commons.model.analytics

import ru.alrevo.common.utils.stringOf
import ru.alrevo.mobile.commons.model.Dto
import ru.alrevo.mobile.commons.model.content_reviews.ContentTypes
import ru.alrevo.mobile.commons.model.content_reviews.Reviewed
import ru.alrevo.mobile.promotion.tracker.P

class AnalyticPost : Dto, Reviewed {
    override val id: Int = -1
    var title: String = ""
    var postTimeStamp: Long = 0L
    var postTs: String = ""
    var author: Author? = null
    var authorId: Int = 0
    var category: Category? = null
    var categoryId: Int = 0
    var urlAlias: String = ""
    override var isReviewed: Boolean = false
    /**
     * The type is fixed by the class rather than read from data, so every post reports the
     * analytics posts content type.
     */
    override val type: String
        get() = ContentTypes.ANALYTICS_POSTS

    companion object {
        /**
         * Builds a new map from only the category id and author id, each passed through stringOf;
         * unset ids go out as their default 0.
         */
        fun genereateAnalyticsEvent(post: AnalyticPost): Map<String, String> {
            val params: MutableMap<String, String> = mutableMapOf()
            params[P.K.TYPE] = stringOf(post.categoryId)
            params[P.K.AUTHOR] = stringOf(post.authorId)
            return params
        }
    }
}
