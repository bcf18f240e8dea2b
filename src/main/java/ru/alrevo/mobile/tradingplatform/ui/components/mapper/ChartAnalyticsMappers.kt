/*
 * Translates chart plot variants and time frames into analytics event names, one constant per enum
 * value. Both mappings are exhaustive when expressions without an else branch. Adding a new enum
 * constant therefore fails compilation until it is mapped here.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.mapper

import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.ui.analytics.TradingEvent

/**
 * Returns the event name for choosing this plot style.
 */
fun PlotVariant.toAnalyticsName(): String {
    return when (this) {
        PlotVariant.CandleStick -> TradingEvent.Name.PLOT_VARIANT_CANDLES_CLICKED
        PlotVariant.Bar -> TradingEvent.Name.PLOT_VARIANT_BAR_CLICKED
        PlotVariant.Line -> TradingEvent.Name.PLOT_VARIANT_LINE_CLICKED
        PlotVariant.Mountain -> TradingEvent.Name.PLOT_VARIANT_MOUNTAIN_CLICKED
    }
}

/**
 * Returns the event name for choosing this time frame.
 */
fun InstrumentTimeFrame.toAnalyticsName(): String {
    return when (this) {
        InstrumentTimeFrame.Minute1 -> TradingEvent.Name.TIME_FRAME_1_MINUTE_CLICKED
        InstrumentTimeFrame.Minute5 -> TradingEvent.Name.TIME_FRAME_5_MINUTES_CLICKED
        InstrumentTimeFrame.Minute15 -> TradingEvent.Name.TIME_FRAME_15_MINUTES_CLICKED
        InstrumentTimeFrame.Minute30 -> TradingEvent.Name.TIME_FRAME_30_MINUTES_CLICKED
        InstrumentTimeFrame.Hour1 -> TradingEvent.Name.TIME_FRAME_1_HOUR_CLICKED
        InstrumentTimeFrame.Hour4 -> TradingEvent.Name.TIME_FRAME_4_HOURS_CLICKED
        InstrumentTimeFrame.Day -> TradingEvent.Name.TIME_FRAME_1_DAY_CLICKED
        InstrumentTimeFrame.Week -> TradingEvent.Name.TIME_FRAME_1_WEEK_CLICKED
        InstrumentTimeFrame.Month -> TradingEvent.Name.TIME_FRAME_1_MONTH_CLICKED
    }
}
