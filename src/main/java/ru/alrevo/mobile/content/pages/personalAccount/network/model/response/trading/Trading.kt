/*
 * Gson reads a JSON reply into a success flag and a Data payload.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.trading

import com.google.gson.annotations.SerializedName

data class Trading(
    @SerializedName("success")
    var success: Boolean?,
    @SerializedName("data")
    var data: Data?
)
