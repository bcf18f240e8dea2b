/*
 * Renders a Material 3 snackbar host that displays whatever messages are shown through the
 * injected SnackbarHostState.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_main

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * The host state comes from the caller, which shows messages on it.
 */
internal class SnackbarHostContent(
    private val snackBarHostState: SnackbarHostState
) {
    @Composable
    operator fun invoke() {
        SnackbarHost(
            hostState = snackBarHostState,
            snackbar = { snackData ->
                Snackbar(
                    snackbarData = snackData,
                )
            }
        )
    }
}
