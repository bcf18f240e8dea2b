package ru.alrevo.mobile.commons.model.content_reviews

/**
 * Every web-content has it's specific type field [type].
 * Need to implement for every object, whose reviews are stored as [ru.alrevo.mobile.db.content_reviews.ReviewedContent]
 */
interface TypedContent {

    /**
     * Content unique field by which we can determine it's type.
     */
    val type: String
}
