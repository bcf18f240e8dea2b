/*
 * Hides the dialog through the view model, then navigates to login/registration; a null view model
 * or controller just skips that step.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.receive_code

import androidx.navigation.NavHostController
import ru.alrevo.new_compose_screens.authorization.presentation.Screen

internal class AlreadyClientExistConfirmAction(
    private val viewModel: ReceiveCodeViewModel?,
    private val navController: NavHostController?,
) : () -> Unit {
    override fun invoke() {
        viewModel?.hideAlreadyClientExistDialog()
        navController?.navigate(Screen.LoginRegistration.route) {
            // An inclusive pop leaves a single login/registration entry on top.
            popUpTo(Screen.LoginRegistration.route) { inclusive = true }
        }
    }
}
