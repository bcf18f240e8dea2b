/*
 * A no-argument callback that navigates the given controller to the Screen.LoginRegistration route
 * each time it is invoked.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.receive_code

import androidx.navigation.NavHostController
import ru.alrevo.new_compose_screens.authorization.presentation.Screen

private class NavigateToLoginRegistration(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.LoginRegistration.route)
    }
}
