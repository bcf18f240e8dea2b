/*
 * Navigation directions for the account selection screen. Both actions delegate to
 * OrdersNavGraphDirections, so callers get the same NavDirections that the orders graph builds.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.selection

import androidx.navigation.NavDirections
import ru.alrevo.mobile.tradingplatform.OrdersNavGraphDirections

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
public class AccountSelectionFragmentDirections private constructor() {
    public companion object {
        /**
         * accountId and closedTimestamp default to null, so callers may pass only the closed id.
         */
        public fun actionOpenClosedOrderDetails(
            closedId: String,
            accountId: String? = null,
            closedTimestamp: String? = null
        ): NavDirections = OrdersNavGraphDirections.actionOpenClosedOrderDetails(closedId, accountId, closedTimestamp)

        public fun actionOpenOpenOrderDetails(orderId: String): NavDirections =
                OrdersNavGraphDirections.actionOpenOpenOrderDetails(orderId)
    }
}
