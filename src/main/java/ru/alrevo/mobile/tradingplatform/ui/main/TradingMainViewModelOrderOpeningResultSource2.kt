/*
 * Wraps an opened Order in an Opened result, so it can be emitted as an order-open outcome.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderOpenResult

private object TradingMainViewModelOrderOpeningResultSource2 : (Order) -> OrderOpenResult.Opened {
    override fun invoke(order: Order): OrderOpenResult.Opened =
        OrderOpenResult.Opened(order)
}
