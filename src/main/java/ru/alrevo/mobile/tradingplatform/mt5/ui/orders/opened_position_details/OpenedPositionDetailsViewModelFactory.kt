/*
 * Builds OpenedPositionDetailsViewModel for the information fragment by calling get() on
 * openedPositionViewModel() of the trading flow component.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent

class OpenedPositionDetailsViewModelFactory(
    private val fragment: OpenedPositionDetailsInformationFragment,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // The unchecked cast assumes the caller asked for OpenedPositionDetailsViewModel, since
        // modelClass is never checked.
        return fragment.getTradingFlowComponent().openedPositionViewModel().get() as T
    }
}
