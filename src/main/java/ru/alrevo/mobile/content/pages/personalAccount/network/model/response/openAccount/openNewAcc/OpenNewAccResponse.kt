/*
 * Gson fills a success flag and a TradingAcc payload into mutable, nullable properties that may be
 * null after parsing.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.openAccount.openNewAcc

import com.google.gson.annotations.SerializedName

import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.trading.TradingAcc

data class OpenNewAccResponse(
    @SerializedName("success")
    var success: Boolean?,
    @SerializedName("data")
    var data: TradingAcc?
)
