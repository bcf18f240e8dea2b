/*
 * Decides where the flow goes once fast authentication succeeds. Newly registered users are sent
 * to the registration-completed screen; everyone else ends the auth flow through the callback with
 * a true result.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.fast_auth

import androidx.navigation.NavHostController
import ru.alrevo.new_compose_screens.authorization.presentation.Screen

internal class FastAuthCompletedAction(
    private val isAfterRegistration: Boolean,
    private val navController: NavHostController,
    private val finishAutFlowWithResultCallback: (Boolean) -> Unit
): () -> Unit{
    override fun invoke() {
        if (isAfterRegistration) {
            navController.navigate(Screen.RegistrationCompleted.route)
        } else {
            finishAutFlowWithResultCallback(true)
        }
    }

}
