/*
 * Pairs an account, named by platform type and account number, with a nullable show flag read from
 * JSON.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.trading

import com.google.gson.annotations.SerializedName

data class DataX(
    @SerializedName("platformType")
    var platformType: String?,
    @SerializedName("accountNumber")
    var accountNumber: String?,
    @SerializedName("show")
    var show: Boolean?
)
