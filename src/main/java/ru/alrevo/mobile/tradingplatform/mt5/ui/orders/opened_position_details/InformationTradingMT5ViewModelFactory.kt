/*
 * Hands the information fragment its TradingMT5ViewModel from the trading flow component reached
 * through that fragment, whatever class is requested.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent

class InformationTradingMT5ViewModelFactory(
    private val fragment: OpenedPositionDetailsInformationFragment,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Runs only when the activity's ViewModelStore holds no TradingMT5ViewModel yet.
        return fragment.getTradingFlowComponent().tradingMT5ViewModel().get() as T
    }
}
