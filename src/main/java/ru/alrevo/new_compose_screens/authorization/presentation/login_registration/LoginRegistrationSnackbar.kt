package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import compose.widgets.CommonSnackBar

internal class LoginRegistrationSnackbar(
    private val snackbarHostState: SnackbarHostState,
    private val uiState: State<LoginRegistrationUiState>
) {
    @Composable
    operator fun invoke() {
        // Every message is drawn as a success (isError false). The padding reads uiState inside the
        // snackbar lambda, so it follows whichever tab is selected when the snackbar draws.
        SnackbarHost(
            hostState = snackbarHostState,
            // Larger bottom padding while tab 0 is selected
            snackbar = { data ->
                CommonSnackBar(
                    modifier = Modifier.padding(bottom = if (uiState.value.selectedTabId == 0) 130.dp else 16.dp),
                    message = data.visuals.message,
                    isError = false
                )
            }
        )
    }
}
