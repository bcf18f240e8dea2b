/*
 * Shows the receive-code screen for a trading-password change. It takes the view model from the
 * activity's ViewModelStore and the change data from a navigation argument. The view model is
 * resolved lazily, so the factory runs only when the store has no ReceiveCodeViewModel yet. Later
 * calls on the same store return the stored instance.
 */
package ru.alrevo.new_compose_screens.authorization.presentation

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import com.google.gson.Gson
import ru.alrevo.new_compose_screens.authorization.di.AuthorizationComponent
import ru.alrevo.new_compose_screens.authorization.presentation.receive_code.ChangeTradingPasswordData
import ru.alrevo.new_compose_screens.authorization.presentation.receive_code.ReceiveCodeScreen
import ru.alrevo.new_compose_screens.authorization.presentation.receive_code.ReceiveCodeViewModel

internal class ReceiveCodeOnChangeTradingPasswordContent(
    private val activity: AuthorizationActivity,
    private val component: AuthorizationComponent,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Activity-scoped view model, built by the DI component
        val receiveCodeViewModel: ReceiveCodeViewModel by ViewModelLazy(
            ReceiveCodeViewModel::class,
            { activity.viewModelStore },
            {
                // This factory ignores modelClass and always returns the component's receive-code
                // view model. The unchecked cast holds only because ViewModelLazy requests
                // ReceiveCodeViewModel.
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        component.receiveCodeViewModel().get() as T
                }
            }
        )
        // If the arguments bundle or the key is absent, data is null and the screen receives null.
        // Malformed JSON makes Gson throw during composition.
        val data = backStackEntry.arguments?.getString("changeTradingPasswordData")
            ?.let { json -> Gson().fromJson(json, ChangeTradingPasswordData::class.java) }
        // The screen receives the activity's navController and finishAuthFlowWithResult as a
        // callback, so it can reach both navigation and flow completion.
        ReceiveCodeScreen(
            navController = activity.navController,
            viewModel = receiveCodeViewModel,
            finishAutFlowWithResultCallback = activity::finishAuthFlowWithResult,
            changeTradingPasswordData = data
        )
    }
}
