/*
 * Navigates from the host fragment to the delayed-quotes dialog using the action generated for the
 * trading screen; the current navigation destination must define that action, or navigate throws.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.pending_order_details

import androidx.navigation.fragment.findNavController
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TradingMT5FragmentDirections

internal class OpenDelayedQuotesDialogAction(
    private val fragment: PendingOrderDetailsFragment
) : () -> Unit {

    override fun invoke() {
        val toDelayedQuotesDialog =
            TradingMT5FragmentDirections.actionTradingMT5FragmentToDelayedQuotesDialog()

        fragment.findNavController().navigate(toDelayedQuotesDialog)
    }
}
