/*
 * Gson model holding one string per domain kind, where defaults leave any missing JSON field
 * empty.
 */
package ru.alrevo.common.network.webview.model.response

import com.google.gson.annotations.SerializedName

data class PriorityDomain(
    @SerializedName("my")
    var my: String = "",
    @SerializedName("www")
    var www: String = "",
    @SerializedName("pay")
    var pay: String = "",
    @SerializedName("static_data")
    var staticData: String = "",
)
