/*
 * Carries an account, named by platform type and number, with its balance and equity after a demo
 * balance change, as Gson parses them.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.trading

import com.google.gson.annotations.SerializedName

data class DataBalanceDemoChanged(
    @SerializedName("platformType")
    var platformType: String?,
    @SerializedName("accountNumber")
    var accountNumber: String?,
    @SerializedName("balance")
    var balance: Double?,
    @SerializedName("equity")
    var equity: Double?
)
