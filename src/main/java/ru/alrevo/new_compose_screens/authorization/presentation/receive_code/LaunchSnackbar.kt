/*
 * Shows a message on the given snackbar host through a plain, non-suspending call.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.receive_code

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LaunchSnackbar(
    private val coroutineScope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : (String) -> Unit {
    override fun invoke(message: String) {
        // Each call starts its own coroutine because showSnackbar is a suspend function.
        coroutineScope.launch {
            snackbarHostState.showSnackbar(message)
        }
    }
}
