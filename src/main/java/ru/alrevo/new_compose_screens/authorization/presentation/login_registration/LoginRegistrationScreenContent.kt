/*
 * Draws the login/registration screen body inside a scaffold. The holder class keeps the keyboard
 * controller, navigation controller, view model and UI state. Its invoke extension lays out a
 * full-size column padded by the scaffold's insets. On each composition it hides the keyboard
 * while loading, then passes the current state, navigation and view model to ScreenContent.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController

// Values captured by the scaffold content of the login/registration screen.
@OptIn(ExperimentalComposeUiApi::class)
internal class LoginRegistrationScreenContent(
    val keyboardController: SoftwareKeyboardController?,
    val navController: NavHostController,
    val viewModel: LoginRegistrationViewModel,
    val uiState: State<LoginRegistrationUiState>,
)

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal operator fun LoginRegistrationScreenContent.invoke(paddingValues: PaddingValues) {
    /**
     * Start and end insets are always resolved as left-to-right, whatever the current layout
     * direction.
     */
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
                top = paddingValues.calculateTopPadding(),
                end = paddingValues.calculateEndPadding(LayoutDirection.Ltr),
                bottom = paddingValues.calculateBottomPadding(),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Reading the state value during composition makes this content recompose whenever a new
        // state is published.
        val screenState = uiState.value

        if (screenState.isLoading) {
            // Runs on each recomposition while isLoading is true; a null controller makes it do
            // nothing.
            keyboardController?.hide()
        }

        ScreenContent(
            uiState = uiState.value,
            navController = navController,
            viewModel = viewModel
        )
    }
}
