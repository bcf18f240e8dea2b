/*
 * Builds navigation directions to deal-history and closed-order detail screens: the companion
 * factories return private NavDirections whose action id and argument Bundle the navigation
 * library reads.
 */
package ru.alrevo.mobile.tradingplatform

import android.os.Bundle
import androidx.navigation.NavDirections

class OrdersMt5NavGraphDirections private constructor() {
  private data class ActionOpenDealHistoryDetails(
    val id: Long,
    val accountNumber: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_openDealHistoryDetails

    /**
     * Computed on every read, so each call yields a new Bundle; a null accountNumber is still
     * stored under its key.
     */
    override val arguments: Bundle get() = Bundle().apply {
      this.putLong("id", this@ActionOpenDealHistoryDetails.id)
      this.putString("accountNumber", this@ActionOpenDealHistoryDetails.accountNumber)
    }
  }

  private data class ActionOpenClosedOrderDetails(
    val closedId: String,
    val accountNumber: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_openClosedOrderDetails

    override val arguments: Bundle get() = Bundle().apply {
      this.putString("accountNumber", this@ActionOpenClosedOrderDetails.accountNumber)
      this.putString("closedId", this@ActionOpenClosedOrderDetails.closedId)
    }
  }

  companion object {
    /**
     * accountNumber defaults to null, so callers may pass only the id.
     */
    fun actionOpenDealHistoryDetails(id: Long, accountNumber: String? = null): NavDirections =
        ActionOpenDealHistoryDetails(id, accountNumber)

    fun actionOpenClosedOrderDetails(closedId: String, accountNumber: String? = null): NavDirections
        =
        ActionOpenClosedOrderDetails(closedId, accountNumber)
  }
}
