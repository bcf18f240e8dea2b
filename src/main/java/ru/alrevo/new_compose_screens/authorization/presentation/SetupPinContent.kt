/*
 * Puts FastAuthScreen in PIN-install mode with the activity's navigation controller, an
 * activity-scoped FastAuthViewModel and a callback that ends the auth flow with the Boolean the
 * screen reports. Unlike SetupPinAfterRegistrationContent, it leaves FastAuthScreen's fifth
 * parameter at its default.
 */
package ru.alrevo.new_compose_screens.authorization.presentation

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import ru.alrevo.new_compose_screens.authorization.di.AuthorizationComponent
import ru.alrevo.new_compose_screens.authorization.presentation.fast_auth.FastAuthScreen
import ru.alrevo.new_compose_screens.authorization.presentation.fast_auth.FastAuthUIState
import ru.alrevo.new_compose_screens.authorization.presentation.fast_auth.FastAuthViewModel

/**
 * Composable for PIN installation mode
 */
internal class SetupPinContent(
    private val activity: AuthorizationActivity,
    private val authorizationComponent: AuthorizationComponent
) {
    
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Activity-scoped view model, created through the DI component
        val viewModel: FastAuthViewModel by ViewModelLazy(
            FastAuthViewModel::class,
            { activity.viewModelStore },
            {
                // Invoked only when the activity store has no FastAuthViewModel yet, so this route
                // and SetupPinAfterRegistrationContent reuse one instance. The factory ignores
                // modelClass, so the unchecked cast fits only that class.
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return authorizationComponent.fastAuthViewModel().get() as T
                    }
                }
            }
        )
        
        FastAuthScreen(
            activity.navController,
            viewModel,
            FastAuthUIState.PinMode.INSTALL_PIN,
            { result: Boolean -> activity.finishAuthFlowWithResult(result) }
        )
    }
}
