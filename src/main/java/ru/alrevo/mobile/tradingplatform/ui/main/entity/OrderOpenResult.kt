/*
 * Outcome of a request to open an order: rejected, requoted, opened or failed.
 */
package ru.alrevo.mobile.tradingplatform.ui.main.entity

import org.decimal4j.api.Decimal

import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.domain.entity.TradingServiceError

sealed class OrderOpenResult {
    object Rejected : OrderOpenResult()
    /**
     * Requote carries the new price quoted for the order.
     */
    data class Requote(val newPrice: Decimal<*>) : OrderOpenResult()
    data class Opened(val order: Order) : OrderOpenResult()
    data class Error(val error: TradingServiceError) : OrderOpenResult()
}
