/*
 * Builds the login and registration screen for a navigation destination. A
 * LoginRegistrationViewModel is fetched from the activity's ViewModelStore, or created through the
 * component on first request. It is then handed to LoginRegistrationScreen together with the
 * activity's nav controller and its finishAuthFlowWithResult callback.
 */
package ru.alrevo.new_compose_screens.authorization.presentation

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import ru.alrevo.new_compose_screens.authorization.di.AuthorizationComponent
import ru.alrevo.new_compose_screens.authorization.presentation.login_registration.LoginRegistrationScreen
import ru.alrevo.new_compose_screens.authorization.presentation.login_registration.LoginRegistrationViewModel

internal class LoginRegistrationContent(
    private val activity: AuthorizationActivity,
    private val component: AuthorizationComponent
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        // Scoped to the activity's ViewModelStore.
        val viewModel: LoginRegistrationViewModel by ViewModelLazy(
            LoginRegistrationViewModel::class,
            { activity.viewModelStore },
            {
                // The factory is called only when the store does not yet hold a
                // LoginRegistrationViewModel. It ignores modelClass and returns whatever the
                // component supplies.
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        val viewModel = component.loginRegistrationViewModel().get()
                        @Suppress("UNCHECKED_CAST")
                        return viewModel as T
                    }
                }
            }
        )
        // Reading viewModel here is what first resolves the lazy delegate. Later recompositions
        // get the instance kept in the activity's store.
        LoginRegistrationScreen(activity.navController, viewModel, activity::finishAuthFlowWithResult)
    }
}
