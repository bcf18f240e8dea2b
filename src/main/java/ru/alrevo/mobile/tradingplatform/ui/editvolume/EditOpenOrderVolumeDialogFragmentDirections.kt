/*
 * Builds the navigation actions available from the edit-volume dialog. These are popping the back
 * stack, popping to the order list with an optional message, and opening closed or open order
 * details. The private constructor leaves only the companion factories, and the two order-details
 * actions delegate to the graph-wide directions.
 */
package ru.alrevo.mobile.tradingplatform.ui.editvolume

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.alrevo.mobile.tradingplatform.OrdersNavGraphDirections
import ru.alrevo.mobile.tradingplatform.R

class EditOpenOrderVolumeDialogFragmentDirections private constructor() {
  private data class ActionPopToOrderList(
    public val message: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_popToOrderList

    /**
     * Rebuilt on each read; the "message" key is always present and holds null when no message was
     * given.
     */
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("message", this.message)
        return result
      }
  }

  public companion object {
    public fun actionPopBackStack(): NavDirections =
        ActionOnlyNavDirections(R.id.action_popBackStack)

    public fun actionPopToOrderList(message: String? = null): NavDirections =
        ActionPopToOrderList(message)

    public fun actionOpenClosedOrderDetails(
      closedId: String,
      accountId: String? = null,
      closedTimestamp: String? = null
    ): NavDirections =
        OrdersNavGraphDirections.actionOpenClosedOrderDetails(closedId, accountId, closedTimestamp)

    public fun actionOpenOpenOrderDetails(orderId: String): NavDirections =
        OrdersNavGraphDirections.actionOpenOpenOrderDetails(orderId)
  }
}
