/*
 * Gson maps a JSON object with minAmount and currency onto this holder; either may be null.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.openAccount.preparing

import com.google.gson.annotations.SerializedName

data class TradingRequirement(
    @SerializedName("minAmount")
    val minAmount: Double?,
    @SerializedName("currency")
    val currency: String?,
)
