/*
 * Maps a transfer-type string to a WebViewType by case-insensitive name or by substring of the
 * lowercased name, logging and falling back to DEPOSIT when nothing matches.
 */
@file:JvmName("UtilsKt")

package ru.alrevo.payment.activity.webview

import ru.alrevo.common.log.Log

fun String.toWebViewType(): WebViewActivity.WebViewType =
    WebViewActivity.WebViewType.values().find {
        it.name.equals(this, ignoreCase = true)
                || it.name.lowercase().contains(this)
    }
        ?: WebViewActivity.WebViewType.DEPOSIT.also {
            Log.e(
                "WebViewType Error",
                "transfer type $this currently is not supported"
            )
        }
