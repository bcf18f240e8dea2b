/*
 * Renders the snackbar currently held by the given SnackbarHostState, using the default Material 3
 * SnackbarHost.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.fast_auth

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

@Composable
internal fun FastAuthSnackbarHost(snackbarHostState: SnackbarHostState) {
    SnackbarHost(snackbarHostState)
}
