/*
 * Builds navigation directions to open-order and closed-order detail screens; callers get
 * NavDirections only from the companion factories, since the constructor and direction classes are
 * private.
 */
package ru.alrevo.mobile.tradingplatform

import android.os.Bundle
import androidx.navigation.NavDirections

class OrdersNavGraphDirections private constructor() {
  private data class ActionOpenOpenOrderDetails(
    val orderId: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_openOpenOrderDetails

    /**
     * Rebuilt on each read; orderId is the only argument passed.
     */
    override val arguments: Bundle get() = Bundle().apply {
      this.putString("orderId", this@ActionOpenOpenOrderDetails.orderId)
    }
  }

  private data class ActionOpenClosedOrderDetails(
    val closedId: String,
    val accountId: String?,
    val closedTimestamp: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_openClosedOrderDetails

    /**
     * Each read writes all three keys, including a null accountId or closedTimestamp, so the
     * destination finds those keys present with null values.
     */
    override val arguments: Bundle get() = Bundle().apply {
      this.putString("closedId", this@ActionOpenClosedOrderDetails.closedId)
      this.putString("accountId", this@ActionOpenClosedOrderDetails.accountId)
      this.putString("closedTimestamp", this@ActionOpenClosedOrderDetails.closedTimestamp)
    }
  }

  companion object {
    fun actionOpenOpenOrderDetails(orderId: String): NavDirections =
        ActionOpenOpenOrderDetails(orderId)

    /**
     * Both optional fields default to null, so closedId alone is enough to navigate.
     */
    fun actionOpenClosedOrderDetails(
      closedId: String,
      accountId: String? = null,
      closedTimestamp: String? = null,
    ): NavDirections = ActionOpenClosedOrderDetails(closedId, accountId, closedTimestamp)
  }
}
