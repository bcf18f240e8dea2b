/*
 * Exposes the navigation actions of the pending-order price dialog; both delegate to
 * OrdersNavGraphDirections and return the graph's actions to the closed and open order detail
 * screens.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.changeproperty

import androidx.navigation.NavDirections
import ru.alrevo.mobile.tradingplatform.OrdersNavGraphDirections

class ChangePendingOrderPriceDialogFragmentDirections private constructor() {
    companion object {
        fun actionOpenClosedOrderDetails(
            closedId: String,
            accountId: String? = null,
            closedTimestamp: String? = null
        ): NavDirections =
            OrdersNavGraphDirections.actionOpenClosedOrderDetails(closedId, accountId, closedTimestamp)

        fun actionOpenOpenOrderDetails(orderId: String): NavDirections =
            OrdersNavGraphDirections.actionOpenOpenOrderDetails(orderId)
    }
}
