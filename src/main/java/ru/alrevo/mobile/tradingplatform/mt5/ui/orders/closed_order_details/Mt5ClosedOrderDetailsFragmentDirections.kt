/*
 * Offers this screen's navigation actions by passing them on to OrdersMt5NavGraphDirections. The
 * private constructor allows only companion access.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.closed_order_details

import androidx.navigation.NavDirections

import ru.alrevo.mobile.tradingplatform.OrdersMt5NavGraphDirections

class Mt5ClosedOrderDetailsFragmentDirections private constructor() {
  companion object {
    fun actionOpenClosedOrderDetails(closedId: String, accountNumber: String? = null):
        NavDirections = OrdersMt5NavGraphDirections.actionOpenClosedOrderDetails(closedId,
        accountNumber)

    /**
     * The deal history details action takes a numeric id, whereas the closed order action takes a
     * string id.
     */
    fun actionOpenDealHistoryDetails(id: Long, accountNumber: String? = null): NavDirections =
        OrdersMt5NavGraphDirections.actionOpenDealHistoryDetails(id, accountNumber)
  }
}
