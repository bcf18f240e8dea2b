/*
 * Renders the receive-code step of the password-reset path. It obtains the same activity-scoped
 * ReceiveCodeViewModel, decodes the optional "forgotPasswordData" route argument into
 * ResetPasswordData, and shows ReceiveCodeScreen. Unlike the leverage-change content, it passes no
 * finish callback, so this path does not call finishAuthFlowWithResult from here.
 */
package ru.alrevo.new_compose_screens.authorization.presentation

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import com.google.gson.Gson
import ru.alrevo.new_compose_screens.authorization.di.AuthorizationComponent
import ru.alrevo.new_compose_screens.authorization.presentation.receive_code.ReceiveCodeScreen
import ru.alrevo.new_compose_screens.authorization.presentation.receive_code.ReceiveCodeViewModel
import ru.alrevo.new_compose_screens.authorization.presentation.reset_password.ResetPasswordData

internal class ReceiveCodeOnResetPasswordContent(
    private val activity: AuthorizationActivity,
    private val component: AuthorizationComponent
) {
    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry
    ) {
        // View model is scoped to the activity and created by the DI component
        val viewModel = ViewModelLazy(
            ReceiveCodeViewModel::class,
            { activity.viewModelStore },
            {
                // This runs only if the activity's store has no ReceiveCodeViewModel yet.
                // Otherwise the instance created on an earlier screen is shared.
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        val viewModel = component.receiveCodeViewModel().get()
                        return viewModel as T
                    }
                }
            }
        )
        // This stays null when the route carries no "forgotPasswordData" argument.
        val forgotPasswordData: ResetPasswordData?
        val forgotPasswordDataJsonString = backStackEntry.arguments?.getString("forgotPasswordData")
        // Parsing reruns on each recomposition. Text that is not valid JSON makes Gson throw here.
        forgotPasswordData =
            forgotPasswordDataJsonString?.let { Gson().fromJson(it, ResetPasswordData::class.java) }

        // The nav controller is the activity's field, so navigation from this screen acts on the
        // same back stack.
        ReceiveCodeScreen(
            navController = activity.navController,
            viewModel = viewModel.value,
            resetPasswordData = forgotPasswordData
        )
    }
}
