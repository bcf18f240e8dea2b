/*
 * Shows any text message in a snackbar, launching on the given scope because showSnackbar is a
 * suspending call.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowSnackbarMessage(
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
): (String) -> Unit {
    override fun invoke(message: String) {
        // A message sent while another snackbar is showing waits its turn on the host state
        // instead of replacing it.
        scope.launch {
            snackbarHostState.showSnackbar(message)
        }
    }
}
