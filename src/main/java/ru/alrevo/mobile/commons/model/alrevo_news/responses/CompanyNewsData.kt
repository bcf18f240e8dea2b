/*
 * Response holder for one page of company news: the items plus pagination, which stays null when
 * absent.
 */
package ru.alrevo.mobile.commons.model.alrevo_news.responses

import ru.alrevo.mobile.commons.model.Dto
import ru.alrevo.mobile.commons.model.Pagination
import ru.alrevo.mobile.commons.model.alrevo_news.CompanyNews

class CompanyNewsData : Dto {
    var pagination: Pagination? = null
    val news: MutableList<CompanyNews> = mutableListOf()
}
