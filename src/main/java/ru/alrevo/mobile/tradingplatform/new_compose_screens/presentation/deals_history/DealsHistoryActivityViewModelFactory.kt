/*
 * Supplies the activity-level ViewModel by taking tradingMT5ViewModel from the trading flow
 * component reached through the fragment, whatever class is requested.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent

/** Фабрика для создания ViewModel на уровне активити */
class DealsHistoryActivityViewModelFactory(private val fragment: DealsHistoryFragment) :
    ViewModelProvider.Factory {
    /**
     * The cast is unchecked, so callers must ask for the type this component returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = fragment
        .getTradingFlowComponent().tradingMT5ViewModel().get() as T
}
