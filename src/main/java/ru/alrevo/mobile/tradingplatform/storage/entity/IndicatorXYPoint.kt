/*
 * Holds one indicator line's value at a timestamp as a decimal4j Decimal of any scale.
 */
package ru.alrevo.mobile.tradingplatform.storage.entity

import org.decimal4j.api.Decimal

data class IndicatorXYPoint(
    val indicatorId: String,
    val lineId: String,
    val timeFrame: String,
    val timestamp: Long,
    val value: Decimal<*>
)
