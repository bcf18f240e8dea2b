/*
 * Shows the registration-completed screen with a view model taken from the activity's
 * ViewModelStore. The DI component builds that view model only when the store holds none, and
 * later compositions reuse the stored instance. The back stack entry is accepted but not read.
 */
package ru.alrevo.new_compose_screens.authorization.presentation

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import ru.alrevo.new_compose_screens.authorization.di.AuthorizationComponent
import ru.alrevo.new_compose_screens.authorization.presentation.registration_completed.RegistrationCompletedScreen
import ru.alrevo.new_compose_screens.authorization.presentation.registration_completed.RegistrationCompletedViewModel

internal class RegistrationCompletedContent(
    private val activity: AuthorizationActivity,
    private val component: AuthorizationComponent,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Activity-scoped view model, built by the DI component
        val registrationCompletedViewModel: RegistrationCompletedViewModel by ViewModelLazy(
            RegistrationCompletedViewModel::class,
            { activity.viewModelStore },
            {
                // The factory returns the component's registration-completed view model whatever
                // modelClass is requested. The cast is sound only because ViewModelLazy asks for
                // that class.
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        component.registrationCompletedViewModel().get() as T
                }
            }
        )
        // No navController is passed, so this screen can end the authorization flow only through
        // the activity callback.
        RegistrationCompletedScreen(
            viewModel = registrationCompletedViewModel,
            finishAutFlowWithResultCallback = activity::finishAuthFlowWithResult
        )
    }
}
