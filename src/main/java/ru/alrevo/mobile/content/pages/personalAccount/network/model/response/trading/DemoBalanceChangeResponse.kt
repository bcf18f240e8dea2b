/*
 * Wraps a success flag with the changed demo account's balance data; either may be null.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.trading

import com.google.gson.annotations.SerializedName

data class DemoBalanceChangeResponse(
    @SerializedName("success")
    var success: Boolean?,
    @SerializedName("data")
    var data: DataBalanceDemoChanged?
)
