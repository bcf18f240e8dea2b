package ru.alrevo.mobile.tradingplatform.ui.components.mapper

import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.ui.analytics.TradingEvent

/**
 * Exhaustive over PlotVariant, so a new variant fails to compile until it gets a name here.
 */
fun PlotVariant.toAnalyticsName(): String {
    return when (this) {
        PlotVariant.CandleStick -> TradingEvent.Name.PLOT_VARIANT_CANDLES_CLICKED
        PlotVariant.Bar -> "bar"
        PlotVariant.Line -> "line"
        PlotVariant.Mountain -> "area"
    }
}

fun InstrumentTimeFrame.toAnalyticsName(): String {
    return when (this) {
        InstrumentTimeFrame.Minute1 -> "1min"
        InstrumentTimeFrame.Minute5 -> "5m"
        InstrumentTimeFrame.Minute15 -> "15m"
        InstrumentTimeFrame.Minute30 -> "30m"
        InstrumentTimeFrame.Hour1 -> "1h"
        InstrumentTimeFrame.Hour4 -> "4h"
        InstrumentTimeFrame.Day -> "1d"
        InstrumentTimeFrame.Week -> "1w"
        // "1m" is Month; the one-minute frame is "1min", not "1m".
        InstrumentTimeFrame.Month -> "1m"
    }
}
