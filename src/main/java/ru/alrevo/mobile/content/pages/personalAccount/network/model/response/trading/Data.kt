/*
 * Holds one page of a paged trading-account list as Gson reads it: the accounts, plus counts of
 * all items, pages, the current page, page size and this page's items.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.trading

import com.google.gson.annotations.SerializedName

/**
 * Separate live and demo totals sit beside totalCount; every field is nullable, so each needs a
 * null check.
 */
data class Data(
    @SerializedName("items")
    var items: ArrayList<TradingAcc>?,
    @SerializedName("totalCount")
    var totalCount: Int?,
    @SerializedName("pageCount")
    var pageCount: Int?,
    @SerializedName("page")
    var page: Int?,
    @SerializedName("perPage")
    var perPage: Int?,
    @SerializedName("itemCount")
    var itemCount: Int?,
    @SerializedName("totalLiveCount")
    var totalLiveCount: Int?,
    @SerializedName("totalDemoCount")
    var totalDemoCount: Int?
)
