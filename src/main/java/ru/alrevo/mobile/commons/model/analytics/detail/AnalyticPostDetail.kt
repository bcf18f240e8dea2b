package ru.alrevo.mobile.commons.model.analytics.detail

import ru.alrevo.mobile.commons.model.Dto
import ru.alrevo.mobile.commons.model.analytics.Author
import ru.alrevo.mobile.commons.model.analytics.Category

/**
 * One analytics post with its full text. category and author are filled in from their ids.
 */
class AnalyticPostDetail : Dto {
    var id: Int = -1
    var title: String = ""
    var text: String? = null
    var postTs: String? = null
    var authorId: Int = 0
    var author: Author? = null
    var categoryId: Int = 0
    var category: Category? = null
}
