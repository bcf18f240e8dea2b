/*
 * Exposes, through a holder that cannot be instantiated, the navigation actions reachable from the
 * cancel dialog. Each function only forwards to the graph-wide OrdersMt5NavGraphDirections action,
 * passing accountNumber as null unless one is given.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.pending_order_details

import androidx.navigation.NavDirections

import ru.alrevo.mobile.tradingplatform.OrdersMt5NavGraphDirections

class CancelPendingOrderDialogDirections private constructor() {
    companion object {
        fun actionOpenClosedOrderDetails(closedId: String, accountNumber: String? = null):
                NavDirections =
            OrdersMt5NavGraphDirections.actionOpenClosedOrderDetails(closedId,
            accountNumber)

        fun actionOpenDealHistoryDetails(id: Long, accountNumber: String? = null):
                NavDirections =
            OrdersMt5NavGraphDirections.actionOpenDealHistoryDetails(id, accountNumber)
    }
}
