/*
 * Exposes the two navigation actions available from the dialog by delegating to
 * OrdersMt5NavGraphDirections, returning NavDirections for closed order details or deal history
 * details; the private constructor leaves only the companion functions usable.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import androidx.navigation.NavDirections
import ru.alrevo.mobile.tradingplatform.OrdersMt5NavGraphDirections

class OpenOrderParamsDialogDirections private constructor() {
  companion object {
    fun actionOpenClosedOrderDetails(
      closedId: String,
      accountNumber: String? = null,
    ): NavDirections = OrdersMt5NavGraphDirections.actionOpenClosedOrderDetails(closedId,
        accountNumber)

    fun actionOpenDealHistoryDetails(id: Long, accountNumber: String? = null): NavDirections =
        OrdersMt5NavGraphDirections.actionOpenDealHistoryDetails(id, accountNumber)
  }
}
