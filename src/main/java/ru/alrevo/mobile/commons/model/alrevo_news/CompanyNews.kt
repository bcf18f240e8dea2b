/*
 * Carries one company news summary and reports it to Reviewed with type ContentTypes.NEWS_COMPANY.
 */
package ru.alrevo.mobile.commons.model.alrevo_news

import ru.alrevo.mobile.commons.model.Dto
import ru.alrevo.mobile.commons.model.content_reviews.ContentTypes
import ru.alrevo.mobile.commons.model.content_reviews.Reviewed

data class CompanyNews(
    val title: String,
    val publicationDate: String,
    val postTs: String,
    val categoryIds: List<Int>,
    val sectionIds: List<Int>,

    ) : Dto, Reviewed {
    /**
     * Every instance reports id -1, and properties declared in the body are left out of equals and
     * copy.
     */
    override val id: Int = -1
    override val type: String get() = ContentTypes.NEWS_COMPANY

    override var isReviewed: Boolean = false
}
