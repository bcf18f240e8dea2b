package ru.alrevo.mobile.tradingplatform.ui.order.mapper

import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderFilter
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty

/**
 * These strings are sent as analytics event names, so renaming one starts a new event rather than
 * continuing the old one.
 */
internal fun OrderProperty.toAnalyticsInputEventName() = when (this) {
    OrderProperty.StopLoss -> "SL popup is open"
    OrderProperty.TakeProfit -> "TP popup is open"
    OrderProperty.PendingValue -> "Pending order popup is open"
}

internal fun OrderProperty.toAnalyticsHelpClicksEventName() = when (this) {
    OrderProperty.StopLoss -> "SL"
    OrderProperty.TakeProfit -> "TP"
    OrderProperty.PendingValue -> "pending"
}

internal fun OrderFilter.toAnalyticsEventName() = when (this) {
    OrderFilter.Week -> "week"
    OrderFilter.Month -> "month"
    OrderFilter.Quarter -> "quarter"
    OrderFilter.Year -> "year"
    OrderFilter.AllTime -> "all_time"
}

/**
 * Returns the same labels as toAnalyticsHelpClicksEventName; change both if the two events must
 * keep matching.
 */
internal fun OrderProperty.toAnalyticsPendingSetEventName() = when (this) {
    OrderProperty.StopLoss -> "SL"
    OrderProperty.TakeProfit -> "TP"
    OrderProperty.PendingValue -> "pending"
}
