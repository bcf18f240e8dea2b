/*
 * Immutable record of one chart bar for an instrument, time frame and timestamp.
 */
package ru.alrevo.mobile.tradingplatform.storage.entity

import org.decimal4j.api.Decimal

/**
 * Only the four prices are Decimal; volume is an Int.
 */
data class InstrumentChartPoint(
        val instrumentId: String,
        val timeFrame: String,
        val timestamp: Long,
        val open: Decimal<*>,
        val high: Decimal<*>,
        val low: Decimal<*>,
        val close: Decimal<*>,
        val scale: Int,
        val volume: Int,
)
