/*
 * Builds the navigation directions that lead away from the orders main screen. Pending-order
 * details carry an orderId, active-account details carry no arguments, and closed and open order
 * details are delegated to OrdersNavGraphDirections. The private constructor leaves the companion
 * factories as the only entry point.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.main

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.alrevo.mobile.tradingplatform.OrdersNavGraphDirections
import ru.alrevo.mobile.tradingplatform.R

class OrdersMainFragmentDirections private constructor() {
  /**
   * Private data class, so two directions with the same orderId are equal; each read of arguments
   * builds a new Bundle.
   */
  private data class ActionOpenPendingOrderDetails(
    val orderId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_openPendingOrderDetails

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        return result
      }
  }

  companion object {
    /**
     * Returns the NavDirections interface so callers never see the private class.
     */
    fun actionOpenPendingOrderDetails(orderId: String): NavDirections =
        ActionOpenPendingOrderDetails(orderId)

    fun actionOpenActiveAccountDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.action_openActiveAccountDetails)

    /**
     * accountId and closedTimestamp default to null and are forwarded unchanged with closedId.
     */
    fun actionOpenClosedOrderDetails(
      closedId: String,
      accountId: String? = null,
      closedTimestamp: String? = null
    ) =
        OrdersNavGraphDirections.actionOpenClosedOrderDetails(closedId, accountId, closedTimestamp)

    fun actionOpenOpenOrderDetails(orderId: String) =
        OrdersNavGraphDirections.actionOpenOpenOrderDetails(orderId)
  }
}
