/*
 * Translates order-screen UI values into analytics identifiers. An order property that the user
 * edits maps to an input-click event name, and the same property maps to a short parameter value.
 * An order-history filter maps to its own click event name. Each when has no else branch, so
 * adding a new enum case stops compilation until it is mapped.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.mapper

import ru.alrevo.mobile.tradingplatform.ui.analytics.TradingEvent
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderFilter
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty

internal fun OrderProperty.toAnalyticsInputEventName() = when (this) {
    OrderProperty.StopLoss -> TradingEvent.Name.STOP_LOSS_INPUT_CLICKED
    OrderProperty.TakeProfit -> TradingEvent.Name.TAKE_PROFIT_INPUT_CLICKED
    OrderProperty.PendingValue -> TradingEvent.Name.PENDING_VALUE_INPUT_CLICKED
}

/**
 * Yields a TradingEvent.Params value rather than a Name. Its mapping is identical to
 * toAnalyticsPendingSetEventName below.
 */
internal fun OrderProperty.toAnalyticsHelpClicksEventName() = when (this) {
    OrderProperty.StopLoss -> TradingEvent.Params.SL
    OrderProperty.TakeProfit -> TradingEvent.Params.TP
    OrderProperty.PendingValue -> TradingEvent.Params.PENDING
}

internal fun OrderFilter.toAnalyticsEventName() = when (this) {
    OrderFilter.Week -> TradingEvent.Name.ORDERS_PER_WEEK_CLICKED
    OrderFilter.Month -> TradingEvent.Name.ORDERS_PER_MONTH_CLICKED
    OrderFilter.Quarter -> TradingEvent.Name.ORDERS_PER_QUARTER_CLICKED
    OrderFilter.Year -> TradingEvent.Name.ORDERS_PER_YEAR_CLICKED
    OrderFilter.AllTime -> TradingEvent.Name.ORDERS_AT_ANY_TIME_CLICKED
}

internal fun OrderProperty.toAnalyticsPendingSetEventName() = when (this) {
    OrderProperty.StopLoss -> TradingEvent.Params.SL
    OrderProperty.TakeProfit -> TradingEvent.Params.TP
    OrderProperty.PendingValue -> TradingEvent.Params.PENDING
}
