/*
 * Holds an indicator's display text, which may be null, and its latest chart points.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import ru.alrevo.mobile.tradingplatform.storage.entity.IndicatorXYPoint

data class TechIndicatorData(
        val formattedValue: String?,
        val lastPoints: List<IndicatorXYPoint>
)
