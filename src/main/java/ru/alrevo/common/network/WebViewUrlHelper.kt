/*
 * Builds the base web addresses the app opens for the main site, the personal-account site and
 * payments. It picks a host by build type and language, and values set at runtime can override it.
 * Each getter uses its priority field when set, otherwise the locale-mapped default, and most then
 * append the locale as a path segment. The overrides and staticData are mutable state on a shared
 * object, so a setter must run before the getters can see its value.
 */
package ru.alrevo.common.network

import java.net.URI

import ru.alrevo.AppConfig
import ru.alrevo.common.log.Log

object WebViewUrlHelper {

    /**
     * Resolved once, when the object is first used: debug builds whose version name contains
     * "trunk" get one host, other debug builds another, and release builds the production host.
     */
    private val URL = if (AppConfig.isDebug) {
        if (AppConfig.versionName.contains("trunk")) {
            "https://www.trunk.brokerhub.example"
        } else {
            "https://www.rc.brokerhub.example"
        }
    } else {
        "https://tradesite.example"
    }

    private val MY_URL = if (AppConfig.isDebug) {
        if (AppConfig.versionName.contains("trunk")) {
            "https://my.trunk.brokerhub.example"
        } else {
            "https://my.rc.brokerhub.example"
        }
    } else {
        "https://my.tradesite.example"
    }

    private const val MY_ALREVO_URL = "https://my.globalsite.example"

    private const val MY_URL_CN = "https://my.asiasite.example"
    private const val MY_URL_FA = "https://my.ltdsite.example"
    /**
     * Shares MY_ALREVO_URL, so the "id" locale and getMyBaseUrl reach the same host.
     */
    private const val MY_URL_ID = MY_ALREVO_URL

    private const val URL_CN = "https://asiasite.example"
    private const val URL_FA = "https://ltdsite.example"
    private const val URL_ID = "https://globalsite.example"

    private const val ZH_HANS = "zh-hans"
    private const val FA = "fa"
    private const val ID = "id"

    var priorityURL: String? = null
    var priorityMyURL: String? = null

    internal var staticData = ""

    var priorityPayURL: String? = null

    /**
     * With withLocale false only the host is returned; with no override and locale "fa" the result
     * is URL_FA followed by "/fa".
     */
    fun getUrlByLocale(locale: String, withLocale: Boolean = true): String {
        return StringBuilder().apply {
            append(priorityURL ?: getDefaultUrl(locale))
            if (withLocale) {
                append("/").append(locale)
            }
        }.toString().also {
            Log.d(this, "getUrlByLocale: $it")
        }
    }

    fun getMyUrlByLocale(locale: String): String {
        return StringBuilder().apply {
            append(priorityMyURL ?: getMyDefaultUrl(locale))

            // An empty locale yields the bare host with no trailing slash.
            if (locale.isNotEmpty()) {
                append("/").append(locale)
            }
        }.toString().also {
            Log.d(this, "getRedirectUrlByLocale: $it")
        }
    }

    fun getPayUrlByLocale(locale: String): String {
        // With no payment override this falls through to the personal-account address, locale
        // included.
        val uri = priorityPayURL ?: return getMyUrlByLocale(locale)
        val url = StringBuilder(uri)

        if (locale.isNotEmpty()) {
            url.append("/").append(locale)
        }

        return url.toString()
    }

    fun getMyUrl(locale: String): String {
        // Passing an empty string always selects MY_URL, so the locale argument has no effect
        // here.
        var url = getMyDefaultUrl("")

        priorityMyURL?.let {
            url = it
        }
        return url.also { Log.d(this, "getRedirectUrl: $it") }
    }

    fun getUrlForImages(): String {
        return priorityURL ?: URL
    }

    fun getUrlsForInstrumentIcons(): String {
        return getUrlForImages()
    }

    private fun getDefaultUrl(locale: String): String {
        return when (locale) {
            ZH_HANS -> URL_CN
            FA -> URL_FA
            ID -> URL_ID

            else -> URL
        }
    }

    private fun getMyDefaultUrl(locale: String): String {
        return when (locale) {
            ZH_HANS -> MY_URL_CN
            FA -> MY_URL_FA
            ID -> MY_URL_ID

            else -> MY_URL
        }
    }

    fun setPriorityUrl(www: String) {
        priorityURL = www
    }

    fun setMyPriorityUrl(my: String) {
        priorityMyURL = my
    }

    /**
     * Builds the locale address and then strips its URI path, so a result ending in "/fa" loses
     * "/fa" and keeps only scheme and host.
     */
    fun getPriorityMyURL(locale: String): String {
        val urlByLocale = getMyUrlByLocale(locale)

        val url = URI(urlByLocale)
        return url.toString().removeSuffix(url.path)
    }

    fun setPayPriorityUrl(pay: String) {
        priorityPayURL = pay
    }

    fun setStaticData(url: String) {
        staticData = url
    }

    fun getStaticData(): String {
        return staticData
    }

    fun getPriorityPayURL(locale: String): String {
        val url = getPayUrlByLocale(locale)

        val uri = URI(url)
        return uri.toString().removeSuffix(uri.path)
    }

    /**
     * Ignores every override and always uses MY_ALREVO_URL; a null locale adds nothing.
     */
    fun getMyBaseUrl(locale: String? = null): String {
        val appendLocale = locale?.let {
            "/$it"
        } ?: ""
        return "$MY_ALREVO_URL$appendLocale"
    }
}
