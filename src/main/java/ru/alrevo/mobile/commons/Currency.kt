/*
 * Formats a nullable Double with exactly two decimals in Russian number style, treating null as
 * zero, then changes the comma decimal separator into a dot.
 */
package ru.alrevo.mobile.commons

import java.text.NumberFormat
import java.util.Locale

fun Double?.toCurrency(): String {
    val fmt = NumberFormat.getNumberInstance(Locale.Builder().setLanguage("ru").build())
    fmt.maximumFractionDigits = 2
    fmt.minimumFractionDigits = 2

    val string = this?.let { fmt.format(it) } ?: fmt.format(0.00)
    return string.replace(",", ".", true)
}
