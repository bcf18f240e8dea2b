/*
 * Formats doubles as locale-aware number and percent strings. number gets a cached DecimalFormat
 * for the fraction digits, rounding mode and formatter locale, then moves the minus sign according
 * to the app language. percent adds the percent sign and places the sign again, so both results
 * depend on the current state of localeManager.
 */
package ru.alrevo.mobile.commons

import android.annotation.SuppressLint
import android.util.SparseArray

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

import ru.alrevo.mobile.app.localeManager

class ValueFormatter {

    companion object {
        val PRECISION = 2

        val MODE_DEFAULT: RoundingMode = RoundingMode.HALF_UP

        private const val MULTIPLIER_MIN = 10
        private const val MULTIPLIER_MAX = 1

        /**
         * Holds one formatter per key from calculateIndex; because the key includes the formatter
         * locale, switching locale creates new entries instead of reusing old ones.
         */
        private val CACHE = SparseArray<NumberFormat>()

        fun number(
            value: Double,
            min: Int = PRECISION,
            max: Int = PRECISION,
            mode: RoundingMode? = MODE_DEFAULT
        ): String {
            // The text goes through changeSignPosition with positivePlus false, so a positive
            // value never gets a plus sign here.
            return changeSignPosition(getFormatter(min, max, mode).format(value))
        }

        fun percent(
            value: Double,
            min: Int = PRECISION,
            max: Int = PRECISION,
            mode: RoundingMode? = MODE_DEFAULT,
            positivePlus: Boolean = false
        ): String {
            // The digits already carry their sign in the app's position; attachPercent strips it
            // and places it again so that it sits outside the percent sign.
            val rawValue = number(value, min, max, mode)
            return attachPercent(rawValue, positivePlus)
        }

        @SuppressLint("DefaultLocale")
        private fun attachPercent(rawValue: String, positivePlus: Boolean) =
                if (localeManager.appLocale.language in listOf("ar", "fa", "ur")) {
                    changeSignPosition("%$rawValue", positivePlus)
                }
                else {
                    changeSignPosition("$rawValue%", positivePlus)
                }

        fun changeSignPosition(rawValue: String, positivePlus: Boolean = false): String {
            // A minus anywhere in the text counts as negative; every minus is removed and a single
            // one is added back.
            val negative = rawValue.contains("-")
            val number = if (negative) rawValue.replace("-", "") else rawValue

            // Arabic puts the sign after the number, and other languages put it before. A plus is
            // added only when positivePlus is set and the value is not negative.
            return if (localeManager.appLocale.language == "ar") {
                when {
                    negative -> "$number".plus("-")
                    positivePlus -> "$number".plus("+")
                    else -> number
                }
            }
            else {
                when {
                    negative -> "-$number"
                    positivePlus -> "+$number"
                    else -> number
                }
            }
        }

        private fun getFormatter(min: Int, max: Int, mode: RoundingMode?): NumberFormat {
            val locale = localeManager.localeForFormatters
            val index = calculateIndex(min, max, mode, locale)

            // On a cache miss a new formatter is built and stored; a null mode leaves the
            // formatter's default rounding in place.
            return CACHE[index] ?: DecimalFormat.getInstance(locale).apply {
                minimumFractionDigits = min
                maximumFractionDigits = max
                if (mode != null) roundingMode = mode
            }.also {
                CACHE.put(index, it)
            }
        }

        // Cache key for a formatter configuration
        private fun calculateIndex(
            min: Int,
            max: Int,
            mode: RoundingMode? = null,
            locale: Locale? = null
        ): Int {
            // For min 2 and max 2 this gives 2*10 + 2*1 = 22, plus the hashes of the mode and the
            // locale. A null mode or locale adds 1 instead.
            return (min * MULTIPLIER_MIN)
                    .plus(max * MULTIPLIER_MAX)
                    .plus(mode?.hashCode() ?: 1)
                    .plus(locale?.hashCode() ?: 1)
        }
    }
}
