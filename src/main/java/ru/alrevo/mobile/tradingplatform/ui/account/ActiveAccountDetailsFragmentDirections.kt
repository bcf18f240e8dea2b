/*
 * Builds the navigation actions that leave the active account details screen; leverage selection
 * carries the account id in its argument Bundle, while the order detail actions come from
 * OrdersNavGraphDirections.
 */
package ru.alrevo.mobile.tradingplatform.ui.account

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.alrevo.mobile.tradingplatform.OrdersNavGraphDirections
import ru.alrevo.mobile.tradingplatform.R

class ActiveAccountDetailsFragmentDirections private constructor() {
  private data class ActionOpenLeverageSelection(
    val accountId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_openLeverageSelection

    /**
     * Builds a new Bundle on every read, storing accountId under the key "accountId".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("accountId", this.accountId)
        return result
      }
  }

  companion object {
    /**
     * Takes no arguments, so the plain action id is enough.
     */
    fun actionOpenAccountSelection(): NavDirections =
        ActionOnlyNavDirections(R.id.action_openAccountSelection)

    fun actionOpenLeverageSelection(accountId: String): NavDirections =
        ActionOpenLeverageSelection(accountId)

    /**
     * The optional values default to null and are passed on unchanged.
     */
    fun actionOpenClosedOrderDetails(
      closedId: String,
      accountId: String? = null,
      closedTimestamp: String? = null
    ): NavDirections = OrdersNavGraphDirections.actionOpenClosedOrderDetails(closedId, accountId,
        closedTimestamp)

    fun actionOpenOpenOrderDetails(orderId: String): NavDirections =
        OrdersNavGraphDirections.actionOpenOpenOrderDetails(orderId)
  }
}
