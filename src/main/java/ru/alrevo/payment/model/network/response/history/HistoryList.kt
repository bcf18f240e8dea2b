/*
 * One page of payment history: HistoryItem entries plus paging counters, each mapped from its JSON
 * key.
 */
package ru.alrevo.payment.model.network.response.history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Counters are copied unchanged from the response, not computed from items.
 */
data class HistoryList (
        @SerializedName("items") @Expose var items: List<HistoryItem>,
        @SerializedName("totalCount") @Expose var totalCount: Int,
        @SerializedName("perPage") @Expose var perPage: Int,
        @SerializedName("pages") @Expose var pages: Int,
        @SerializedName("page") @Expose var page: Int
)
