/*
 * Gson model of the domain response. www, my and pay arrive as lists, while static_data stays a
 * single string. Defaults leave absent fields empty.
 */
package ru.alrevo.common.network.webview.model.response

import com.google.gson.annotations.SerializedName

data class PriorityDomainArray(
    @SerializedName("www")
    var www: ArrayList<String> = arrayListOf(),
    @SerializedName("my")
    var my: ArrayList<String> = arrayListOf(),
    @SerializedName("pay")
    var pay: ArrayList<String> = arrayListOf(),
    @SerializedName("static_data")
    var staticData: String = "",
)
