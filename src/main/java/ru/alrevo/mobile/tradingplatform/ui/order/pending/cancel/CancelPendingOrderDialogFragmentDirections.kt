/*
 * Lists the navigation actions available from the cancel-pending-order dialog. One is a plain
 * back-stack action with no arguments, and two delegate to OrdersNavGraphDirections to open closed
 * or open order details. The private constructor leaves only the companion functions usable.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.pending.cancel

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.alrevo.mobile.tradingplatform.OrdersNavGraphDirections
import ru.alrevo.mobile.tradingplatform.R

class CancelPendingOrderDialogFragmentDirections private constructor() {
    companion object {
        fun actionPopBackStack(): NavDirections = ActionOnlyNavDirections(R.id.action_popBackStack)

        fun actionOpenClosedOrderDetails(
            closedId: String,
            accountId: String? = null,
            closedTimestamp: String? = null
        ): NavDirections = OrdersNavGraphDirections.actionOpenClosedOrderDetails(closedId, accountId, closedTimestamp)

        fun actionOpenOpenOrderDetails(orderId: String): NavDirections =
                OrdersNavGraphDirections.actionOpenOpenOrderDetails(orderId)
    }
}
