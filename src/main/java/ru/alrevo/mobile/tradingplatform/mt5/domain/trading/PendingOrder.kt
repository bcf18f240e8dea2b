/*
 * Immutable value record of an order with its order and position ids, symbol, direction, price,
 * size and placement time.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.domain.entity.Order

data class PendingOrder(
        val orderId: Long,
        val positionId: Long,
        val symbol: String,
        val type: Order.Position,
        val openPrice: Decimal<*>,
        val lots: Decimal<*>,
        val placedTime: Long,
        val stopLoss: Decimal<*>,
        val takeProfit: Decimal<*>
)
