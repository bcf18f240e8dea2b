/*
 * Runs the same steps as the confirm action: hide the dialog, then go to login/registration,
 * skipping any step whose dependency is null.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.receive_code

import androidx.navigation.NavHostController
import ru.alrevo.new_compose_screens.authorization.presentation.Screen

internal class AlreadyClientExistDismissAction(
    private val viewModel: ReceiveCodeViewModel?,
    private val navController: NavHostController?,
) : () -> Unit {
    override fun invoke() {
        viewModel?.hideAlreadyClientExistDialog()
        navController?.navigate(Screen.LoginRegistration.route) {
            // An inclusive pop avoids stacking a duplicate entry.
            popUpTo(Screen.LoginRegistration.route) { inclusive = true }
        }
    }
}
