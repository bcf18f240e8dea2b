/*
 * Pairs each Parabolic SAR setting with a Float for the chart and an exact unscaled value plus
 * scale, so the same constant can also be built as a decimal without Float rounding; for example
 * (0.02F, 2, 2) gives 2 × 10^-2 = 0.02 and (0.2F, 2, 1) gives 0.2.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list

import org.decimal4j.api.Decimal
import org.decimal4j.immutable.Decimal2f

import ru.alrevo.mobile.tradingplatform.core.DecimalFactory

enum class FloatChartValues(
    val floatValue: Float,
    private val decimalValue: Long,
    private val decimalScale: Int
) {
    PARABOLIC_SAR_ACCELERATION_DEFAULT_VALUE(0.02F, 2, 2),
    PARABOLIC_SAR_ACCELERATION_STEP_DEFAULT_VALUE(0.02F, 2, 2),
    PARABOLIC_SAR_ACCELERATION_STEP_MIN_VALUE(0.01F, 1, 2),
    PARABOLIC_SAR_ACCELERATION_STEP_MAX_VALUE(0.1F, 1, 1),
    PARABOLIC_SAR_ACCELERATION_STEP_VALUE(0.01F, 1, 2),
    PARABOLIC_SAR_ACCELERATION_MAX_DEFAULT_VALUE(0.2F, 2, 1),
    PARABOLIC_SAR_ACCELERATION_MAX_MIN_VALUE(0.1F, 1, 1),
    PARABOLIC_SAR_ACCELERATION_MAX_MAX_VALUE(0.5F, 5, 1);

    /**
     * Without a scale the decimal keeps decimalScale, which is 1 or 2 here; with one, that value
     * is converted to the requested scale.
     */
    fun createDecimal(scale: Int? = null): Decimal<*> {
        return if (scale != null) {
            DecimalFactory.valueOfUnscaled(decimalValue, decimalScale).scale(scale)
        } else {
            DecimalFactory.valueOfUnscaled(decimalValue, decimalScale)
        }
    }

    fun createDecimal2f(): Decimal2f {
        return Decimal2f.valueOfUnscaled(decimalValue, decimalScale)
    }
}
