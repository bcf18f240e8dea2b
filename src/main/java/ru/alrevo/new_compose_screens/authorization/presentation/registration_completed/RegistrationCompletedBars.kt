/*
 * Top bar and snackbar host for the registration-completed screen. The file-wide opt-in covers
 * TopAppBar, which Material 3 marks experimental. The bar reuses the shared empty-title and
 * close-icon lambdas instead of building new ones.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ru.alrevo.new_compose_screens.authorization.presentation.registration_completed

import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

import compose.AppColors
import compose.widgets.CommonSnackBar

/**
 * Empty title and a close icon; closing ends the auth flow as completed, since the client is
 * already registered.
 */
@Composable
internal fun RegistrationCompletedTopBar(finishAutFlowWithResultCallback: (Boolean) -> Unit) {
    TopAppBar(
        title = RegistrationCompletedScreenEmptyTitle.content,
        navigationIcon = {
            IconButton(onClick = { finishAutFlowWithResultCallback(true) }) {
                RegistrationCompletedScreenCloseIcon.content()
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = AppColors.background)
    )
}

@Composable
internal fun RegistrationCompletedSnackbar(state: SnackbarHostState) {
    // Each snackbar shows the message from its visuals. isError is fixed to false, so the error
    // styling never appears here.
    SnackbarHost(
        hostState = state,
        snackbar = { data -> CommonSnackBar(message = data.visuals.message, isError = false) }
    )
}
