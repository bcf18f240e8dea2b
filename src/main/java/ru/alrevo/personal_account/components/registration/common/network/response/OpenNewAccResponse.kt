/*
 * Account-opening reply; both fields are nullable since either JSON key may be absent.
 */
package ru.alrevo.personal_account.components.registration.common.network.response

import com.google.gson.annotations.SerializedName

data class OpenNewAccResponse(
    @SerializedName("success")
    var success: Boolean?,
    @SerializedName("data")
    var data: TradingAcc?
)
