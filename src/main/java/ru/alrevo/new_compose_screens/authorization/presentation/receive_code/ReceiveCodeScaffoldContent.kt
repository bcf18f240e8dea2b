/*
 * Serves as a scaffold's padding-taking content lambda: it fills the space inside the given
 * insets, reads the view model's UI state, hides the software keyboard while loading, and hands
 * that state to ScreenContent with the navigation controller and view model.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.receive_code

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController

internal class ReceiveCodeScaffoldContent(
    private val viewModel: ReceiveCodeViewModel,
    private val keyboardController: SoftwareKeyboardController?,
    private val navController: NavHostController,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
                    end = paddingValues.calculateEndPadding(LayoutDirection.Ltr),
                    top = paddingValues.calculateTopPadding(),
                    bottom = paddingValues.calculateBottomPadding()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Collecting here recomposes the column each time the state flow emits a new value.
            val uiState by viewModel.uiState.collectAsState()

            if (uiState.isLoading) {
                // This runs on every recomposition while loading is true, and does nothing when
                // there is no keyboard controller.
                keyboardController?.hide()
            }

            ScreenContent(uiState, navController, viewModel)
        }
    }
}
