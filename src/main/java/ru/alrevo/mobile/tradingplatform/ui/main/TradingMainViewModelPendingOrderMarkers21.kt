/*
 * Converts each pending order into a pending-order marker through toUiModel, keeping the list's
 * order; an empty list yields an empty list.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.ui.components.entity.PendingOrderMarker
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toUiModel

private object TradingMainViewModelPendingOrderMarkers21 : (List<Order.Pending>) -> List<PendingOrderMarker> {
    override fun invoke(it: List<Order.Pending>): List<PendingOrderMarker> = it.map(Order.Pending::toUiModel)
}
