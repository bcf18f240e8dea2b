/*
 * Renders the receive-code step of the leverage-change path. It gets a ReceiveCodeViewModel from
 * the activity's ViewModelStore, decodes the optional "changeLeverageData" route argument from
 * JSON, and shows ReceiveCodeScreen with the activity's nav controller. Closing the flow is routed
 * to AuthorizationActivity.finishAuthFlowWithResult.
 */
package ru.alrevo.new_compose_screens.authorization.presentation

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import com.google.gson.Gson
import ru.alrevo.new_compose_screens.authorization.di.AuthorizationComponent
import ru.alrevo.new_compose_screens.authorization.presentation.receive_code.ChangeLeverageData
import ru.alrevo.new_compose_screens.authorization.presentation.receive_code.ReceiveCodeScreen
import ru.alrevo.new_compose_screens.authorization.presentation.receive_code.ReceiveCodeViewModel

internal class ReceiveCodeOnChangeLeverageContent(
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
                // The factory only runs when the store holds no ReceiveCodeViewModel yet. Later
                // compositions and destinations reuse the stored instance instead of asking the
                // component again.
                object : ViewModelProvider.Factory {
                    /**
                     * The cast is unchecked because modelClass is ignored. This lazy only ever
                     * requests ReceiveCodeViewModel.
                     */
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        val viewModel = component.receiveCodeViewModel().get()
                        return viewModel as T
                    }
                }
            }
        )
        val changeLeverageData: ChangeLeverageData?
        val changeLeverageDataJsonString =
            backStackEntry.arguments?.getString("changeLeverageData")
        // If the argument is missing, the value stays null and fromJson is not called. Text that
        // is not valid JSON makes Gson throw during composition.
        changeLeverageData =
            changeLeverageDataJsonString?.let {
                // A new Gson is built and the argument re-parsed on every recomposition of this
                // destination.
                Gson().fromJson(
                    it,
                    ChangeLeverageData::class.java
                )
            }

        // Reading value performs the store lookup or the factory call.
        ReceiveCodeScreen(
            navController = activity.navController,
            viewModel = viewModel.value,
            finishAutFlowWithResultCallback = { requestResult ->
                activity.finishAuthFlowWithResult(requestResult)
            },
            changeLeverageData = changeLeverageData
        )
    }
}
