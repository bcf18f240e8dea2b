/*
 * Picks the device default locale when its language is English or Russian, and falls back to
 * Locale.US otherwise.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.formatter

import java.util.Locale

object AvailableLocale {
    private val availableLanguages = arrayOf("en", "ru")

    fun defaultOrEN(): Locale {
        val default = Locale.getDefault()
        return if (availableLanguages.contains(default.language)) {
            default
        } else {
            Locale.US
        }
    }
}
