/*
 * Creates the MT5 trading ViewModel by calling get() on its provider in the trading flow DI
 * component reached from the fragment.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent

class TradingMT5ViewModelFactory(
    private val fragment: InstrumentListFragment,
) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted; the provider's result is cast unchecked to whatever T the
     * caller requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return fragment.getTradingFlowComponent().tradingMT5ViewModel()
            .get() as T
    }
}
