/*
 * Holds one category with its own pagination state and the posts loaded for it so far.
 */
package ru.alrevo.mobile.content.pages.today.analytics.commons

import ru.alrevo.mobile.commons.model.Pagination
import ru.alrevo.mobile.commons.model.analytics.AnalyticPost
import ru.alrevo.mobile.commons.model.analytics.Category

class CategoryStructure(val category: Category) {

    var pagination = Pagination()
    val posts: MutableList<AnalyticPost> = mutableListOf()

}
