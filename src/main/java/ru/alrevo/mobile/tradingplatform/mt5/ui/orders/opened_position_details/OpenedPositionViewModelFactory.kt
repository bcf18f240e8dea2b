/*
 * Creates view models for the opened position screen by taking one from the fragment's trading
 * flow dependency component.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent

class OpenedPositionViewModelFactory(
    private val fragment: OpenedPositionDetailsChartFragment
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The modelClass argument is never read: the provided instance is cast to T unchecked,
        // whatever class is requested.
        return fragment
            .getTradingFlowComponent()
            .openedPositionViewModel()
            .get()
                as T
    }

}
