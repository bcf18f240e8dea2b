/*
 * Lays out the question details content in a full-size column inset by the padding values it
 * receives. It reads the current UI state and passes it on together with the nav controller and
 * view model.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController

@Composable
internal fun QuestionDetailsPaddedColumn(
    paddingValues: PaddingValues,
    navController: NavHostController?,
    viewModel: LoginRegistrationViewModel?,
    uiState: State<LoginRegistrationUiState>
) {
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
        // Reading uiState.value inside this composable subscribes it to the state, so the column
        // recomposes whenever the UI state changes.
        QuestionDetailsContent(
            uiState = uiState.value,
            navController = navController,
            viewModel = viewModel
        )
    }
}
