/*
 * A no-argument callback that navigates to the Screen.SetupPinAfterRegistration route; it is
 * internal, so code elsewhere in the module can construct it.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.receive_code

import androidx.navigation.NavHostController
import ru.alrevo.new_compose_screens.authorization.presentation.Screen

internal class NavigateToSetupPin(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.SetupPinAfterRegistration.route)
    }
}
