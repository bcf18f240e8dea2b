package ru.alrevo.mobile.commons.model.analytics

import ru.alrevo.mobile.commons.model.Dto

/**
 * An analytics category; posts refer to it by id.
 */
class Category(
    var id: Int = -1,
    var name: String = ""
) : Dto
