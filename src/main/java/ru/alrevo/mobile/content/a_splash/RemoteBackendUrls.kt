/*
 * Holds backend hosts and an API version read from JSON by Gson, and turns entries whose protocol
 * starts with "http" or "https" into network URLs. isAtLeastOneValidUrl and generatePingUrls both
 * filter through createNetworkUrl and URLUtil.isNetworkUrl, so they accept the same entries. Each
 * accepted entry becomes a PingUrl aimed at the locale's mobile version path, with a millisecond
 * timestamp as the query string.
 */
package ru.alrevo.mobile.content.a_splash

import android.webkit.URLUtil
import com.google.gson.annotations.SerializedName

/**
 * Данные для бэк, полученные из firebase.
 */
data class RemoteBackendUrls(
    @SerializedName("data")
    val data: List<BackendUrl>,
    @SerializedName("apiVersion")
    val apiVersion: String
) {
    fun isAtLeastOneValidUrl(): Boolean {
        for (url in data) {
            val networkUrl = createNetworkUrl(url)
            if (URLUtil.isNetworkUrl(networkUrl)) return true
        }
        return false
    }

    fun generatePingUrls(locale: String): List<PingUrl> {
        val pings = mutableListOf<PingUrl>()
        for (url in data) {
            val networkUrl = createNetworkUrl(url)
            if (URLUtil.isNetworkUrl(networkUrl)) {
                pings.add(createPingUrl(networkUrl, url, locale, apiVersion))
            }
        }
        return pings
    }

    private fun createNetworkUrl(backendUrl: BackendUrl): String {
        return when {
            backendUrl.protocol.startsWith("https") -> "https://${backendUrl.host}"
            backendUrl.protocol.startsWith("http") -> "http://${backendUrl.host}"
            else -> ""
        }
    }

    private fun createPingUrl(
        networkUrl: String,
        backendUrl: BackendUrl,
        locale: String,
        apiVersion: String
    ): PingUrl {
        return PingUrl(
            host = backendUrl.host.removeSuffix("/"),
            url = "${networkUrl.removeSuffix("/")}/" +
                "$locale/${FindFastestHostService.MOBILE_VERSION_PATH}?${System.currentTimeMillis()}",
            protocol = backendUrl.protocol.removeSuffix("/"),
            version = apiVersion
        )
    }
}
