/*
 * Exposes, under this dialog's name, two navigation actions that only forward their arguments to
 * OrdersNavGraphDirections: one opens an open order's details by id and the other a closed order's
 * details.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.changeproperty

import androidx.navigation.NavDirections
import ru.alrevo.mobile.tradingplatform.OrdersNavGraphDirections

class ChangeOrderPropertiesDialogFragmentDirections private constructor() {
    companion object {
        fun actionOpenOpenOrderDetails(orderId: String): NavDirections =
            OrdersNavGraphDirections.actionOpenOpenOrderDetails(orderId)

        fun actionOpenClosedOrderDetails(
            closedId: String,
            accountId: String? = null,
            closedTimestamp: String? = null
        ): NavDirections =
            OrdersNavGraphDirections.actionOpenClosedOrderDetails(closedId, accountId, closedTimestamp)
    }
}
