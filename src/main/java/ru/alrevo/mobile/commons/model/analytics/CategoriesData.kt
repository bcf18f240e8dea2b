/*
 * Holds a list of analytics categories, which starts out empty; it does not implement Dto.
 */
package ru.alrevo.mobile.commons.model.analytics

class CategoriesData {
    var categories: MutableList<Category> = mutableListOf()
}
