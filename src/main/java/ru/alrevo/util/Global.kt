/*
 * Parses an HTML string into styled text, passing the legacy mode flag on Android N and later.
 */
package ru.alrevo.util

import android.os.Build
import android.text.Html
import android.text.Spanned

inline fun fromHtml(source: String): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    @Suppress("DEPRECATION")
    Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
} else {
    @Suppress("DEPRECATION")
    Html.fromHtml(source)
}
