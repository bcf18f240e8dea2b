/*
 * A no-argument callback that opens the delayed quotes dialog through the fragment's navigation
 * controller.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details

import androidx.navigation.fragment.findNavController
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TradingMT5FragmentDirections

internal class DelayedQuotesNavigation(
    private val fragment: OpenedPositionDetailsChartFragment
) : () -> Unit {
    override fun invoke() {
        // The action comes from the trading screen's directions, so navigate throws unless the
        // current destination can reach that action.
        fragment.findNavController().navigate(
            TradingMT5FragmentDirections.actionTradingMT5FragmentToDelayedQuotesDialog()
        )
    }
}
