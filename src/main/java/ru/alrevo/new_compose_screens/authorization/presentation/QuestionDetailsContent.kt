/*
 * Builds the question details screen from a LoginRegistrationViewModel resolved in the activity's
 * ViewModelStore. The view model is passed with the activity's nav controller to
 * QuestionDetailsScreen.
 */
package ru.alrevo.new_compose_screens.authorization.presentation

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import ru.alrevo.new_compose_screens.authorization.di.AuthorizationComponent
import ru.alrevo.new_compose_screens.authorization.presentation.login_registration.LoginRegistrationViewModel
import ru.alrevo.new_compose_screens.authorization.presentation.login_registration.QuestionDetailsScreen

internal class QuestionDetailsContent(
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
                // This uses the same class and store as LoginRegistrationContent, so under the
                // default key both screens get one shared instance. State one screen leaves in it
                // is seen by the other, and this factory runs only if neither screen has created
                // it yet.
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        val viewModel = component.loginRegistrationViewModel().get()
                        @Suppress("UNCHECKED_CAST")
                        return viewModel as T
                    }
                }
            }
        )
        QuestionDetailsScreen(
            navController = activity.navController,
            viewModel = viewModel
        )
    }
}
