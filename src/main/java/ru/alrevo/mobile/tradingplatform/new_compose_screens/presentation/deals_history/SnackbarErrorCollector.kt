/*
 * Shows each non-empty error message from the fragment's view model as a snackbar. Because it uses
 * collectLatest, a new message cancels the wait on the snackbar that is still showing.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.collectLatest

suspend fun collectSnackBarErrors(
    fragment: DealsHistoryFragment,
    snackHostState: SnackbarHostState
) {
    fragment.viewModel.snackBarErrorMessageFlow.collectLatest { msg ->
        if (msg.isNotEmpty()) {
            snackHostState.showSnackbar(msg)
        }
    }
}
