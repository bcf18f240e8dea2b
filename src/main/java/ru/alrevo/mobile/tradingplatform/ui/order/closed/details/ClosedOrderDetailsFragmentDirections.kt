/*
 * Exposes the navigation actions reachable from the closed-order details screen by delegating both
 * to OrdersNavGraphDirections. The private constructor leaves only the companion functions usable.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.closed.details

import androidx.navigation.NavDirections
import ru.alrevo.mobile.tradingplatform.OrdersNavGraphDirections

class ClosedOrderDetailsFragmentDirections private constructor() {
    companion object {
        fun actionOpenClosedOrderDetails(
            closedId: String,
            accountId: String? = null,
            closedTimestamp: String? = null
        ): NavDirections =
            OrdersNavGraphDirections.actionOpenClosedOrderDetails(closedId,accountId,closedTimestamp)

        fun actionOpenOpenOrderDetails(orderId: String): NavDirections =
            OrdersNavGraphDirections.actionOpenOpenOrderDetails(orderId)
    }
}
