/*
 * Navigates to the two-factor auth route when invoked, so it can be passed directly as a
 * no-argument callback.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

import androidx.navigation.NavHostController
import ru.alrevo.new_compose_screens.authorization.presentation.Screen

internal class NavigateToTwoFactorAuth(
    private val navController: NavHostController
): () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.TwoFactorAuth.route)
    }
}
