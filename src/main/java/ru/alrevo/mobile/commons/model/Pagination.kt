/*
 * Mutable paging state in which the next page is always derived as one past the current page.
 */
package ru.alrevo.mobile.commons.model

class Pagination(var pageSize: Int = DEFAULT_PAGE_LIMIT,
                 var page: Int = 0,
                 var totalCount: Int = 0) {

    val nextPage
        get() = page + 1


    /**
     * Resets only the page, so pageSize and totalCount keep their values. For example, page 3
     * gives nextPage 4, and after clear nextPage is 1.
     */
    fun clear() {
        this.page = 0
    }

    companion object {
        val DEFAULT_PAGE_LIMIT = 20
    }
}
