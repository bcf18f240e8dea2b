/*
 * A no-argument action that moves from the stock subscriptions screen to the support screen
 * through the fragment's navigation controller and generated directions.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions

import androidx.navigation.fragment.findNavController

internal class NavigateToSupportAction(
    private val fragment: StockSubscriptionsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigate(
            StockSubscriptionsFragmentDirections
                .actionStockSubscriptionsFragmentToStockSubscriptionSupportFragment()
        )
    }
}
