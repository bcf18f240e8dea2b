/*
 * Builds the navigation directions used from the active account details screen. The account
 * selection dialog gets an action-only direction. Closed order details and deal history details
 * are passed on to the matching orders nav graph actions. The private constructor leaves the
 * companion functions as the only entry points.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.alrevo.mobile.tradingplatform.OrdersMt5NavGraphDirections
import ru.alrevo.mobile.tradingplatform.R

class ActiveAccountDetailsMT5FragmentDirections private constructor() {
  companion object {
    fun actionActiveAccountDetailsMT5FragmentToAccountSelectionDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_activeAccountDetailsMT5Fragment_to_accountSelectionDialog)

    /**
     * accountNumber is optional and is passed on unchanged, null included.
     */
    fun actionOpenClosedOrderDetails(closedId: String, accountNumber: String? = null):
        NavDirections = OrdersMt5NavGraphDirections.actionOpenClosedOrderDetails(closedId,
        accountNumber)

    fun actionOpenDealHistoryDetails(dealId: Long, accountNumber: String? = null): NavDirections =
        OrdersMt5NavGraphDirections.actionOpenDealHistoryDetails(dealId, accountNumber)
  }
}
