/*
 * Supplies view models for the trading screen by taking one from the fragment's trading-flow
 * component.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent

class TradingMT5FragmentActivityViewModelFactory(
    private val fragment: TradingMT5Fragment
) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always returns the component's TradingMT5ViewModel; the cast to T is
     * unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        @Suppress("UNCHECKED_CAST")
        (fragment.getTradingFlowComponent()
            .tradingMT5ViewModel()
            .get() as TradingMT5ViewModel) as T
}
