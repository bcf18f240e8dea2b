package ru.alrevo.mobile.tradingplatform.ui.order.entity

/**
 * Идентифицирует типы параметров для ордеров.
 */
enum class OrderProperty {
    /** Значение стоп-лосса. */
    StopLoss,

    /** Значение тейк-профита. */
    TakeProfit,

    /** Значение цены отложенного ордера. */
    PendingValue
}
