/*
 * Lets non-suspending code show a snackbar message. showSnackbar suspends until the snackbar is
 * dismissed, so it is launched in the given scope and invoke returns at once.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.fast_auth

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FastAuthSnackbarAction(
    private val coroutineScope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) : (String) -> Unit {
    override fun invoke(message: String) {
        coroutineScope.launch {
            snackbarHostState.showSnackbar(message)
        }
    }
}
