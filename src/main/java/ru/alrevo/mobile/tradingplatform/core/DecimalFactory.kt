/*
 * Builds decimal4j Decimal values of a requested scale from longs, ints, other decimals, floats
 * and doubles. Each call looks up the scale's metrics and creates a new GenericDecimalFactory.
 * Float and Double inputs first go through the factory. If it throws IllegalArgumentException,
 * they are rebuilt from their string form, rounded half-up, and passed back in as an unscaled
 * long.
 */
package ru.alrevo.mobile.tradingplatform.core

import java.math.BigDecimal
import java.math.RoundingMode

import org.decimal4j.api.Decimal
import org.decimal4j.generic.GenericDecimalFactory
import org.decimal4j.scale.Scales

object DecimalFactory {
    /**
     * The long is read as raw digits, so valueOfUnscaled(12345, 2) gives 123.45.
     */
    fun valueOfUnscaled(value: Long, scale: Int): Decimal<*> {
        return GenericDecimalFactory(Scales.getScaleMetrics(scale)).valueOfUnscaled(value)
    }

    fun valueOf(value: Int, scale: Int): Decimal<*> {
        return GenericDecimalFactory(Scales.getScaleMetrics(scale)).valueOf(value.toLong())
    }

    fun valueOf(value: Long, scale: Int): Decimal<*> {
        return GenericDecimalFactory(Scales.getScaleMetrics(scale)).valueOf(value)
    }

    fun valueOf(value: Decimal<*>, scale: Int): Decimal<*> {
        return GenericDecimalFactory(Scales.getScaleMetrics(scale)).valueOf(value)
    }

    fun valueOf(value: Float, scale: Int): Decimal<*> {
        // An IllegalArgumentException from the factory is not rethrown; the string-based path
        // below is used instead.
        return try {
            GenericDecimalFactory(Scales.getScaleMetrics(scale)).valueOf(value)
        } catch (e: IllegalArgumentException) {
            createSafeDecimalFromFloat(value, scale)
        }
    }

    fun valueOf(value: Double, scale: Int): Decimal<*> {
        return try {
            GenericDecimalFactory(Scales.getScaleMetrics(scale)).valueOf(value)
        } catch (e: IllegalArgumentException) {
            createSafeDecimalFromDouble(value, scale)
        }
    }

    private fun createSafeDecimalFromFloat(value: Float, scale: Int): Decimal<*> {
        val s = value.toString()
        val bd = BigDecimal(s)
        // Worked example: for 1.005 at scale 2, setScale gives 1.01 and multiplying by 100 gives
        // 101.00. longValueExact returns 101, and valueOfUnscaled(101, 2) is 1.01. After setScale
        // no fraction remains, so longValueExact can fail only when the digits exceed the long
        // range.
        val roundedBd = bd.setScale(scale, RoundingMode.HALF_UP).multiply(BigDecimal.TEN.pow(scale))
        return valueOfUnscaled(roundedBd.longValueExact(), scale)
    }

    private fun createSafeDecimalFromDouble(value: Double, scale: Int): Decimal<*> {
        // This mirrors the Float path. The shortest decimal string Java prints for the double is
        // parsed, not its exact binary expansion.
        val s = value.toString()
        val bd = BigDecimal(s)
        val roundedBd = bd.setScale(scale, RoundingMode.HALF_UP).multiply(BigDecimal.TEN.pow(scale))
        return valueOfUnscaled(roundedBd.longValueExact(), scale)
    }
}
