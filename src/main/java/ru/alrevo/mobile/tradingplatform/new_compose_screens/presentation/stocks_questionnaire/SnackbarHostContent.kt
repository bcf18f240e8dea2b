package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class SnackbarHostContent(
    private val snackHostState: SnackbarHostState
) {
    @Composable
    operator fun invoke() {
        // Only the message text is rendered, as an error snackbar, so any action label or dismiss
        // action in snackbarData never appears.
        SnackbarHost(
            hostState = snackHostState,
            snackbar = `ComposableSingletons$StocksQuestionnaireFragmentKt`.`lambda-4`
        )
    }
}
