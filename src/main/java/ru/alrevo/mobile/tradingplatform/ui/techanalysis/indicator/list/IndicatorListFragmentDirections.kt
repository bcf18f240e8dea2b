/*
 * Gives the indicator list screen the two order-details navigation actions by delegating to the
 * orders graph's directions. The private constructor makes the companion the only way to reach
 * them. accountId and closedTimestamp default to null when omitted.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list

import androidx.navigation.NavDirections

import ru.alrevo.mobile.tradingplatform.OrdersNavGraphDirections

class IndicatorListFragmentDirections private constructor() {
    companion object {
        fun actionOpenClosedOrderDetails(
            closedId: String, accountId: String? = null, closedTimestamp: String? = null
        ): NavDirections =
            OrdersNavGraphDirections.actionOpenClosedOrderDetails(
                closedId,
                accountId, closedTimestamp
            )

        fun actionOpenOpenOrderDetails(orderId: String): NavDirections =
            OrdersNavGraphDirections.actionOpenOpenOrderDetails(orderId)
    }
}
