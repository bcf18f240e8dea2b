/*
 * Navigates from the trading fragment to the delayed-quotes dialog each time it is invoked as a
 * no-argument callback.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import androidx.navigation.fragment.findNavController

internal class DelayedQuotesNavigation(private val fragment: TradingMT5Fragment) : () -> Unit {

    override fun invoke() {
        fragment.findNavController().navigate(
            TradingMT5FragmentDirections.actionTradingMT5FragmentToDelayedQuotesDialog()
        )
    }
}
