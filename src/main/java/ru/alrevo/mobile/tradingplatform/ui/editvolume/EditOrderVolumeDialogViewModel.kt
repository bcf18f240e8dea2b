package ru.alrevo.mobile.tradingplatform.ui.editvolume

import kotlin.math.pow

import org.decimal4j.api.Decimal

import ru.alrevo.mobile.tradingplatform.core.DecimalFactory

/**
 * Fallback step used with scale 2 when there is no field value.
 */
private const val STEP_VALUE = 0.01F

// Smallest increment for the field's scale, e.g. scale 3 gives 0.001
internal fun calculateStep(fieldValue: Decimal<*>?): Decimal<*> {
    // For a null value the step is 0.01. For scale 0 the step is 10^0 = 1.
    return fieldValue?.scale?.let {
        DecimalFactory.valueOf(
            10.0.pow(-it).toFloat(), it
        )
    } ?: DecimalFactory.valueOf(STEP_VALUE, 2)
}
