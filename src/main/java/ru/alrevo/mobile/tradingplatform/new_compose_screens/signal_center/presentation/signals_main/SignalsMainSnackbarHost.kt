/*
 * Shows snackbars from the given host state with a custom layout that contains only the message
 * text.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun SignalsMainSnackbarHost(
    snackbarHostState: SnackbarHostState
) {
    SnackbarHost(
        hostState = snackbarHostState,
        snackbar = {
            Row {
                // Only the message is drawn, so any action label or dismiss option in the visuals
                // never appears.
                Text(text = it.visuals.message)
            }
        }
    )
}
