/*
 * Passes a snackbar event to the given host state to display. The call suspends, so it must run in
 * a coroutine scope.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main

import androidx.compose.material3.SnackbarHostState

import compose.utils.SnackBarEvent

suspend fun showSnackBarEvent(snackbarHostState: SnackbarHostState, event: SnackBarEvent) {
    snackbarHostState.showSnackbar(event)
}
