/*
 * Shows each non-empty error message from the view model in a snackbar.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.collectLatest

internal suspend fun StocksQuestionnaireFragment.collectSnackbarMessages(snackHostState: SnackbarHostState) {
    // collectLatest cancels a still-visible snackbar when a newer message arrives.
    viewModel.snackBarErrorMessageFlow.collectLatest { message ->
        if (message.isNotEmpty()) {
            snackHostState.showSnackbar(
                message = message
            )
        }
    }
}
