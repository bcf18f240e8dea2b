/*
 * Immutable value record of one open position: size, direction, prices, costs, profit and contract
 * size.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.domain.entity.Order

data class OpenedPosition(
        val id: Long,
        val symbol: String,
        val lots: Decimal<*>,
        val type: Order.Position,
        val openPrice: Decimal<*>,
        val stopLoss: Decimal<*>?,
        val takeProfit: Decimal<*>?,
        val openedTime: Long,
        val tax: Decimal<*>,
        val commission: Decimal<*>,
        val profit: Decimal<*>,
        val contractSize: Long
)
