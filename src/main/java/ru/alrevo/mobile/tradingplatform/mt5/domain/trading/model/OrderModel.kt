/*
 * Holds a position or order in one shape, with Decimal prices and amounts and a two-value
 * direction.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model

import org.decimal4j.api.Decimal

data class OrderModel(
    val orderId: Long,
    val positionId: Long,
    val symbol: String,
    val lots: Decimal<*>,
    val type: OrderType,
    val openPrice: Decimal<*>,
    val stopLoss: Decimal<*>,
    val takeProfit: Decimal<*>,
    val openedTime: Long,
    val tax: Decimal<*>,
    val commission: Decimal<*>,
    val storage: Decimal<*>,
    val profit: Decimal<*>,
    val contractSize: Long,
    val comment: String,
    val triggerPrice: Decimal<*>? = null,
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var requestId: Long? = null

    enum class OrderType {
        BUY,
        SELL
    }
}
