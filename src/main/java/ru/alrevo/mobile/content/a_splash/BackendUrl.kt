/*
 * Gson model of a backend address, given as protocol and host.
 */
package ru.alrevo.mobile.content.a_splash

import com.google.gson.annotations.SerializedName

data class BackendUrl(
    @SerializedName("protocol") val protocol: String,
    @SerializedName("host") val host: String,
)
