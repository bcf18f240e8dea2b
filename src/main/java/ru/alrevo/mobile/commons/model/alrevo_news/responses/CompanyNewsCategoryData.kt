/*
 * Response holder for a list of company news categories, which starts out empty.
 */
package ru.alrevo.mobile.commons.model.alrevo_news.responses

import ru.alrevo.mobile.commons.model.Dto
import ru.alrevo.mobile.commons.model.alrevo_news.CompanyNewsCategory

class CompanyNewsCategoryData : Dto {
    val categories: MutableList<CompanyNewsCategory> = mutableListOf()
}
