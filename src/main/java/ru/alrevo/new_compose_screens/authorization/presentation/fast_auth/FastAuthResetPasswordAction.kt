/*
 * Wraps navigation to the reset-password route in a no-argument function object, usable wherever a
 * plain callback is expected.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.fast_auth

import androidx.navigation.NavHostController
import ru.alrevo.new_compose_screens.authorization.presentation.Screen

internal class FastAuthResetPasswordAction(
    private val navController: NavHostController
): () -> Unit{
    override fun invoke() {
        navController.navigate(Screen.ResetPassword.route)
    }
}
