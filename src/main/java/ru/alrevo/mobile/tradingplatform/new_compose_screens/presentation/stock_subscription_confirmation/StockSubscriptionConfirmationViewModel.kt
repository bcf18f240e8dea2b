/*
 * Exposes the confirmation screen state as a read-only StateFlow that starts as the empty loading
 * state and is replaced with a state built from the navigation arguments once initStateFromNavArgs
 * runs.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscription_confirmation

import androidx.lifecycle.viewModelScope

import base.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.model.StockSubscription

class StockSubscriptionConfirmationViewModel @Inject constructor() : BaseViewModel() {
    private val _uiState = MutableStateFlow(StockSubscriptionConfirmationUiState.empty())
    val uiState: StateFlow<StockSubscriptionConfirmationUiState> = _uiState.asStateFlow()

    /**
     * Each call replaces the whole state; since StateFlow ignores values equal to the current one,
     * repeating it with the same arguments notifies no collectors.
     */
    fun initStateFromNavArgs(args: StockSubscription, account: String) {
        viewModelScope.launch {
            _uiState.emit(
                StockSubscriptionConfirmationUiState.fromNavigationArgs(
                    args,
                    account
                )
            )
        }
    }
}
