/*
 * Gson fills this from a JSON reply holding a success flag and a DataX payload.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.trading

import com.google.gson.annotations.SerializedName

data class ShowAtMainPageResponse(
    @SerializedName("success")
    var success: Boolean?,
    @SerializedName("data")
    var data: DataX?
)
