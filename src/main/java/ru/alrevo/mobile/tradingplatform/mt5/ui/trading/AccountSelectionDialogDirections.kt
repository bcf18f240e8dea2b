/*
 * Exposes navigation actions for the account selection dialog by forwarding to the orders nav
 * graph's directions; the private constructor leaves only the companion functions usable.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import androidx.navigation.NavDirections
import ru.alrevo.mobile.tradingplatform.OrdersMt5NavGraphDirections

class AccountSelectionDialogDirections private constructor() {
  companion object {
    fun actionOpenClosedOrderDetails(closedId: String, accountNumber: String? = null):
        NavDirections = OrdersMt5NavGraphDirections.actionOpenClosedOrderDetails(closedId,
        accountNumber)

    fun actionOpenDealHistoryDetails(id: Long, accountNumber: String? = null): NavDirections =
        OrdersMt5NavGraphDirections.actionOpenDealHistoryDetails(id, accountNumber)
  }
}
