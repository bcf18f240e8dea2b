/*
 * Shows the two-factor authentication screen with a view model resolved lazily from the activity's
 * ViewModelStore. The factory builds the view model only when the store holds none.
 */
package ru.alrevo.new_compose_screens.authorization.presentation

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import ru.alrevo.new_compose_screens.authorization.di.AuthorizationComponent
import ru.alrevo.new_compose_screens.authorization.presentation.two_factor_auth.TwoFactorAuthScreen
import ru.alrevo.new_compose_screens.authorization.presentation.two_factor_auth.TwoFactorAuthViewModel

internal class TwoFactorAuthContent(
    private val activity: AuthorizationActivity,
    private val component: AuthorizationComponent,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Activity-scoped view model, built by the DI component
        val twoFactorAuthViewModel: TwoFactorAuthViewModel by ViewModelLazy(
            TwoFactorAuthViewModel::class,
            { activity.viewModelStore },
            {
                // The factory always returns the component's two-factor view model regardless of
                // modelClass. The cast relies on ViewModelLazy requesting TwoFactorAuthViewModel.
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        component.twoFactorAuthViewModel().get() as T
                }
            }
        )
        // Only the navController and view model are passed; unlike the other screens, no
        // finish-flow callback is given here.
        TwoFactorAuthScreen(navController = activity.navController, viewModel = twoFactorAuthViewModel)
    }
}
