/*
 * Describes a currency by its code, its display symbol and how many minor units make up one whole
 * unit. Known codes map to fixed objects, and OTHER covers anything else. fromCode turns a raw
 * code string into one of these, and scale derives a count of decimal digits from unitsPerValue.
 */
package ru.alrevo.mobile.tradingplatform.domain.entity

import timber.log.Timber
import kotlin.math.log10
import kotlin.math.roundToInt

/**
 * Contains known currency types.
 *
 * unitsPerValue - the amount of units per one unit of a currency.
 * symbol - the icon or symbol that should be used to represent the currency.
 * code - the code of the currency.
 */
sealed class Currency {

    abstract val unitsPerValue: Int
    abstract val symbol: String
    abstract val code: String

    companion object {
        /**
         * Both RUB and RUR give RUB. Unknown non-null codes are not rejected: they become OTHER,
         * with the code used as its symbol and 100 units assumed, and a debug log is written.
         */
        fun fromCode(code: String?): Currency {
            return when (code) {
                "USD" -> USD
                "USC" -> USC
                "EUR" -> EUR
                "EUC" -> EUC
                "RUB", "RUR" -> RUB
                // A null code is treated as USD rather than as an unknown currency.
                null -> USD
                else -> OTHER(
                    unitsPerValue = 100,
                    symbol = code,
                    code = code
                ).also {
                    Timber.d(
                        "received currency code=$code, using default " +
                                "unitsPerValue=100, " +
                                "consider adding it explicitly"
                    )
                }
            }
        }
    }

    /**
     * Decimal digits implied by unitsPerValue: 100 gives log10 = 2.0, so 2. Values that are not
     * powers of ten round to the nearest digit count, so 50 gives about 1.7, which becomes 2.
     */
    val scale: Int
        get() =
            log10(unitsPerValue.toFloat()
                .toDouble())
                .toFloat()
                .roundToInt()

    object USD : Currency() {
        override val unitsPerValue: Int get() = 100
        override val symbol: String get() = "$"
        override val code: String get() = "USD"
    }

    object EUR : Currency() {
        override val unitsPerValue: Int get() = 100
        override val symbol: String get() = "\u20ac"
        override val code: String get() = "EUR"
    }

    object RUB : Currency() {
        override val unitsPerValue: Int get() = 100
        override val symbol: String get() = "\u20bd"
        override val code: String get() = "RUB"
    }

    object USC : Currency() {
        override val unitsPerValue: Int get() = 100
        override val symbol: String get() = "\u00a2"
        override val code: String get() = "USC"
    }

    object EUC : Currency() {
        override val unitsPerValue: Int get() = 100
        override val symbol: String get() = "EUC"
        override val code: String get() = "EUC"
    }

    data class OTHER(
        override val unitsPerValue: Int,
        override val symbol: String,
        override val code: String
    ) : Currency()

}
