/*
 * Lays out the fast-auth screen body as a full-size Column inset by the given padding. The Column
 * reads the view model's current UI state and passes it, with the navigation controller and the
 * model, to ScreenContent.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.fast_auth

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController

@Composable
internal fun FastAuthBody(
    paddingValues: PaddingValues,
    model: FastAuthViewModel,
    navController: NavHostController
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            // Start/end paddings are always resolved left-to-right
            .padding(
                start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
                top = paddingValues.calculateTopPadding(),
                end = paddingValues.calculateEndPadding(LayoutDirection.Ltr),
                bottom = paddingValues.calculateBottomPadding()
            )
    ) {
        // collectAsState subscribes to model.uiState while this composable is in composition. Each
        // newly emitted state recomposes the Column and hands the fresh value to ScreenContent.
        val uiState = model.uiState.collectAsState().value

        ScreenContent(
            uiState = uiState,
            controller = navController,
            model = model
        )
    }
}
