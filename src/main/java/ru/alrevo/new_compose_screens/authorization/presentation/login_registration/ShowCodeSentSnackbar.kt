/*
 * Shows a snackbar saying a code was sent, with the duration inserted into a string resource. The
 * text is resolved through the navigation controller's context, and the snackbar is shown in a
 * coroutine on the given scope.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.alrevo.accountComponent.R

internal class ShowCodeSentSnackbar(
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
): (Int) -> Unit {
    override fun invoke(codeDuration: Int) {
        // showSnackbar suspends until the snackbar is dismissed, so it is launched rather than
        // awaited, and invoke returns immediately.
        scope.launch {
            snackbarHostState.showSnackbar(
                message = navController.context.getString(
                    R.string.code_sending_desc,
                    codeDuration.toString()
                )
            )
        }
    }
}
