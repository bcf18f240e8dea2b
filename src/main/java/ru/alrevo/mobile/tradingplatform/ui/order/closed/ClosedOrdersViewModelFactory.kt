/*
 * Builds the closed-orders view model through the trading-flow component reached from the
 * fragment, whatever class is requested.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.closed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent

class ClosedOrdersViewModelFactory(
    private val fragment: ClosedOrdersFragment
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked because modelClass is never consulted, so T must match what
        // closedOrdersViewModel() yields.
        @Suppress("UNCHECKED_CAST")
        return fragment
            .getTradingFlowComponent()
            .closedOrdersViewModel()
            .get() as T
    }
}
