package ru.alrevo.core

import java.math.BigDecimal
import java.math.RoundingMode

import org.decimal4j.api.Decimal
import org.decimal4j.generic.GenericDecimalFactory
import org.decimal4j.scale.Scales

/**
 * Factory class for creating Decimal instances with specific scales
 */
object DecimalFactory {

    /**
     * Creates a decimal value from a long with the specified scale.
     * @param value The long value to use (representing the unscaled value)
     * @param scale The scale to use for the decimal
     * @return A Decimal with the given scale
     */
    fun valueOfUnscaled(value: Long, scale: Int): Decimal<*> {
        // Unscaled means the raw long, so 12345 at scale 2 is 123.45. Only scales 0 to 18 exist,
        // and others throw IllegalArgumentException.
        val metrics = Scales.getScaleMetrics(scale)
        return GenericDecimalFactory(metrics).valueOfUnscaled(value)
    }

    fun valueOf(value: Int, scale: Int): Decimal<*> {
        val metrics = Scales.getScaleMetrics(scale)
        // Here the value is scaled up, so 5 at scale 2 becomes 5.00.
        return GenericDecimalFactory(metrics).valueOf(value.toLong())
    }

    fun valueOf(value: Long, scale: Int): Decimal<*> {
        val metrics = Scales.getScaleMetrics(scale)
        return GenericDecimalFactory(metrics).valueOf(value)
    }

    fun valueOf(value: Decimal<*>, scale: Int): Decimal<*> {
        val metrics = Scales.getScaleMetrics(scale)
        return GenericDecimalFactory(metrics).valueOf(value)
    }

    /**
     * Creates a Decimal from a Float value with the specified scale.
     * If the factory rejects the value, it is rounded via BigDecimal instead.
     */
    fun valueOf(value: Float, scale: Int): Decimal<*> {
        return try {
            val metrics = Scales.getScaleMetrics(scale)
            // The catch also covers an out-of-range scale, which then fails again inside the
            // fallback.
            GenericDecimalFactory(metrics).valueOf(value)
        } catch (e: IllegalArgumentException) {
            createSafeDecimalFromFloat(value, scale)
        }
    }

    /**
     * Creates a Decimal from a Double value with the specified scale.
     * If the factory rejects the value, it is rounded via BigDecimal instead.
     */
    fun valueOf(value: Double, scale: Int): Decimal<*> {
        return try {
            val metrics = Scales.getScaleMetrics(scale)
            GenericDecimalFactory(metrics).valueOf(value)
        } catch (e: IllegalArgumentException) {
            createSafeDecimalFromDouble(value, scale)
        }
    }

    private fun createSafeDecimalFromFloat(value: Float, scale: Int): Decimal<*> {
        // Use BigDecimal for conversion with rounding
        val bigDecimal = BigDecimal(value.toString())
        // Rounding works on the printed digits, not the binary value: 1.235 at scale 2 gives 1.24,
        // and times 100 yields unscaled 124.
        val roundedValue = bigDecimal.setScale(scale, RoundingMode.HALF_UP)
        // longValueExact throws ArithmeticException when the unscaled value exceeds the long
        // range.
        return valueOfUnscaled(roundedValue.multiply(BigDecimal.TEN.pow(scale)).longValueExact(), scale)
    }

    private fun createSafeDecimalFromDouble(value: Double, scale: Int): Decimal<*> {
        // Use BigDecimal for conversion with rounding
        val bigDecimal = BigDecimal(value.toString())
        val roundedValue = bigDecimal.setScale(scale, RoundingMode.HALF_UP)
        return valueOfUnscaled(roundedValue.multiply(BigDecimal.TEN.pow(scale)).longValueExact(), scale)
    }
}
