/*
 * Navigates to the setup PIN route when invoked, so it can be passed directly as a no-argument
 * callback.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

import androidx.navigation.NavHostController
import ru.alrevo.new_compose_screens.authorization.presentation.Screen

internal class NavigateToSetupPin(
    private val navController: NavHostController
): () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.SetupPin.route)
    }
}
