/*
 * Maps currency codes to singleton currency objects, each with a code, a display symbol and the
 * number of minor units in one whole unit. fromCode is the entry point and falls back to a generic
 * OTHER value for codes it does not know.
 */
package ru.alrevo.common.utils

import kotlin.math.log10
import kotlin.math.roundToInt
import timber.log.Timber

sealed class Currency {
	abstract val code: String
	abstract val symbol: String
	abstract val unitsPerValue: Int
	/**
	 * Number of decimal places implied by unitsPerValue, e.g. 100 gives log10(100) = 2; values
	 * that are not powers of ten are rounded, so 50 also gives 2.
	 */
	val scale get() = log10(unitsPerValue.toFloat()).roundToInt()
	
	object USC : Currency() {
		override val code = "USC"
		override val symbol = "\u00a2"
		override val unitsPerValue: Int = 100
	}
	
	object USD : Currency() {
		override val code = "USD"
		override val symbol: String = "$"
		override val unitsPerValue: Int = 100
	}
	
	object EUC : Currency() {
		override val code: String = "EUC"
		override val symbol: String = "EUC"
		override val unitsPerValue: Int = 100
	}
	
	object EUR : Currency() {
		override val code: String = "EUR"
		override val symbol: String = "\u20ac"
		override val unitsPerValue: Int = 100
	}

	object RUB : Currency() {
		override val code = "RUB"
		override val symbol: String = "\u20bd"
		override val unitsPerValue: Int = 100
	}
	
	data class OTHER(
		override val unitsPerValue: Int,
		override val symbol: String,
		override val code: String
	) : Currency()
	
	companion object {
		/**
		 * A null code yields USD and "RUR" is treated as RUB; any other code builds a new OTHER
		 * with 100 units and the code as its symbol, and logs it at debug level.
		 */
		fun fromCode(code: String?): Currency {
			return when (code) {
				null -> USD
				"USC" -> USC
				"USD" -> USD
				"EUR" -> EUR
				"EUC" -> EUC
				"RUB", "RUR" -> RUB
				else -> OTHER(
					unitsPerValue = 100,
					symbol = code,
					code = code
			).also { Timber.d("received currency code=${code}, using default unitsPerValue=100, consider adding it explicitly") }
			}
		}
	}
}
