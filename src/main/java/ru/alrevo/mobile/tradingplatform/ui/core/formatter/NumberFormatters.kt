/*
 * Renders floats and doubles with a fixed number of decimals, longs with locale grouping, and
 * Decimal values through their own toString, with Locale.US as the default.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.formatter

import java.text.NumberFormat
import java.util.Locale
import org.decimal4j.api.Decimal

fun Float.formatToString(scale: Int, local: Locale = Locale.US): String {
    return "%.${scale}f".format(local, this)
}

fun Double.formatToString(scale: Int, local: Locale = Locale.US): String {
    return "%.${scale}f".format(local, this)
}

fun Long.formatToString(local: Locale = Locale.US): String {
    return NumberFormat.getNumberInstance(local).format(this)
}

fun Decimal<*>.formatToString(): String {
    return this.toString()
}
