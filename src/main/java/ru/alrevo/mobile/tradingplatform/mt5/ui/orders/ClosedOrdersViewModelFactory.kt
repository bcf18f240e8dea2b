package ru.alrevo.mobile.tradingplatform.mt5.ui.orders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TradingMT5ViewModel
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent

class ClosedOrdersViewModelFactory(
    private val fragment: ClosedOrdersMt5Fragment
) : ViewModelProvider.Factory {

    // The view model comes from the trading flow component, regardless of the requested class
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val vm: TradingMT5ViewModel = fragment.getTradingFlowComponent().tradingMT5ViewModel().get()
        // Erased generics mean a different modelClass passes this cast and fails with
        // ClassCastException only where the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return vm as T
    }
}
