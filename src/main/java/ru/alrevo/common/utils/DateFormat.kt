package ru.alrevo.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * SimpleDateFormat is costly to create, so one is kept per pattern and locale until
 * [releaseDateFormatters].
 */
private val formatters = mutableMapOf<Pair<String, Locale>, SimpleDateFormat>()

private fun formatter(pattern: String, locale: Locale): SimpleDateFormat =
    formatters.getOrPut(pattern to locale) { SimpleDateFormat(pattern, locale) }

fun releaseDateFormatters() {
    formatters.clear()
}

fun Long.formatTimeMillisToDate(pattern: String, locale: Locale = Locale.getDefault()): String =
    formatter(pattern, locale).format(Date(this))

/**
 * Re-formats [date] from [oldPattern] to [newPattern]; a date that does not parse gives an empty
 * string.
 */
fun convertDateBetweenPatterns(
    date: String,
    oldPattern: String,
    newPattern: String,
    oldLocale: Locale = Locale.getDefault(),
    newLocale: Locale = Locale.ENGLISH
): String = try {
    formatter(oldPattern, oldLocale).parse(date)?.let { formatter(newPattern, newLocale).format(it) } ?: ""
} catch (e: Exception) {
    ""
}
