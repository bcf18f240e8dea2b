/*
 * Navigates to the reset password route when invoked, so it can be passed directly as a
 * no-argument click callback.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

import androidx.navigation.NavHostController
import ru.alrevo.new_compose_screens.authorization.presentation.Screen

internal class NavigateToResetPassword(
    private val navController: NavHostController
): () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.ResetPassword.route)
    }
}
