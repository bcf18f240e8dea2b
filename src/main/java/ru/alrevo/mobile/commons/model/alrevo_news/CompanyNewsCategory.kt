/*
 * Pairs a news category id with its name, and reserves id -1 as ALL_NEWS.
 */
package ru.alrevo.mobile.commons.model.alrevo_news

import ru.alrevo.mobile.commons.model.Dto

data class CompanyNewsCategory(
    val id: Int,
    val name: String
) : Dto {
    companion object {
        const val ALL_NEWS = -1
    }
}
