/*
 * Companion constants give the type strings of two content kinds.
 */
package ru.alrevo.mobile.commons.model.content_reviews

class ContentTypes {
    companion object {
        const val ANALYTICS_POSTS = "analytics_post"
        const val NEWS_COMPANY = "news_company"
    }
}
