/*
 * Exposes navigation actions from the leverage screen by delegating each one to
 * OrdersNavGraphDirections, so they build the same directions as that graph.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.leverage

import androidx.navigation.NavDirections
import ru.alrevo.mobile.tradingplatform.OrdersNavGraphDirections

class LeverageSelectFragmentDirections private constructor() {
  companion object {
    fun actionOpenOpenOrderDetails(orderId: String): NavDirections = OrdersNavGraphDirections.actionOpenOpenOrderDetails(orderId)

    /**
     * Only closedId is required; the other two default to null.
     */
    fun actionOpenClosedOrderDetails(
      closedId: String,
      accountId: String? = null,
      closedTimestamp: String? = null,
    ): NavDirections = OrdersNavGraphDirections.actionOpenClosedOrderDetails(closedId, accountId, closedTimestamp)
  }
}
