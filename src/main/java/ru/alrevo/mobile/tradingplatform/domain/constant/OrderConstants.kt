/*
 * Zero-scale decimal constants for order deviation: a step of 1 and a minimum of 1.
 */
package ru.alrevo.mobile.tradingplatform.domain.constant

import org.decimal4j.immutable.Decimal0f

val ORDER_DEVIATION_STEP = Decimal0f.valueOf(1)
val ORDER_DEVIATION_MIN_VALUE = Decimal0f.valueOf(1)
