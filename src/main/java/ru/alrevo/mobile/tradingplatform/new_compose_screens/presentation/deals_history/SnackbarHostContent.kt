/*
 * Composable content that hosts snackbars for the given state and draws each one as a default
 * Material 3 Snackbar. Messages queued through showSnackbar on the same state, such as those from
 * collectSnackBarErrors, appear here.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class SnackbarHostContent(private val snackHostState: SnackbarHostState) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        SnackbarHost(
            hostState = snackHostState,
            snackbar = { data ->
                Snackbar(
                    snackbarData = data
                )
            }
        )
    }
}
