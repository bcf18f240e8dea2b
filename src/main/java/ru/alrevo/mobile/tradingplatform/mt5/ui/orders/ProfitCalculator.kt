/*
 * Builds an OrderProfit for an order, in the account currency, with a colored formatted string.
 * The fee is tax plus commission plus storage. With no quotation tick, the order's stored profit
 * plus the fee is used. With a tick, the profit is recomputed from the live bid or ask, the open
 * price, lots, contract size and pip cost.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders

import org.decimal4j.api.Decimal

import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.core.plus
import ru.alrevo.mobile.tradingplatform.domain.entity.Currency
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.OrderModel
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.OrderModel.OrderType
import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatColored
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProfit
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

fun OrderModel.calculateProfit(
    accountCurrency: Currency,
    resourceReader: ResourceReader,
    quotationTick: QuotationTick?
): OrderProfit =
    tax.plus(commission).plus(storage).let { fee ->
        if (quotationTick == null) {
            // The local name shadows the receiver's profit property, so the right-hand side still
            // reads the order's stored profit.
            val profit = profit.plus(fee)

            OrderProfit(
                orderId = positionId,
                formattedProfit = profit.floatValue().formatColored(resourceReader = resourceReader,
                    currency = accountCurrency),
                profit = DecimalFactory.valueOf(profit, accountCurrency.scale)
            )
        } else {
            val pipCostBuy = quotationTick.pipCostBuy
            val pipCostSell = quotationTick.pipCostSell
            val bid = quotationTick.realBid.doubleValue()
            val ask = quotationTick.realAsk.doubleValue()

            val profit = when (type) {
                // A buy is valued at the bid. Example: 0.1 lots × 100000 × pip cost 1 × (1.1050 −
                // 1.1000) = 50, then a fee of −2 gives 48.
                OrderType.BUY -> lots.doubleValue() * contractSize * pipCostBuy * (bid - openPrice.doubleValue()) + fee.doubleValue()
                // A sell is valued at the ask, with the price difference reversed so that a
                // falling ask gives a gain.
                OrderType.SELL -> lots.doubleValue() * contractSize * pipCostSell * (openPrice.doubleValue() - ask) + fee.doubleValue()
            }
            // This one value, at the currency's scale, feeds both the formatted string and the
            // stored profit, so the two agree.
            val profitRaw: Decimal<*> = DecimalFactory.valueOf(profit, accountCurrency.scale)

            OrderProfit(
                orderId = positionId,
                formattedProfit = profitRaw.formatColored(resourceReader = resourceReader,
                    currency = accountCurrency),
                profit = profitRaw
            )
        }
    }
