/*
 * Response holder for a page of analytics posts plus optional pagination.
 */
package ru.alrevo.mobile.commons.model.analytics

import com.google.gson.annotations.SerializedName

import ru.alrevo.mobile.commons.model.Dto
import ru.alrevo.mobile.commons.model.Pagination

class AnalyticsData : Dto {
    var pagination: Pagination? = null
    /**
     * The JSON key "news" fills this list.
     */
    @SerializedName("news")
    var analyticPostList: MutableList<AnalyticPost> = mutableListOf()
}
