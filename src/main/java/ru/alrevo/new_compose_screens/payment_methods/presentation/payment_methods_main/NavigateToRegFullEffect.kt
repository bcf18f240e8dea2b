package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_main

import androidx.navigation.NavController
import ru.alrevo.new_compose_screens.payment_methods.presentation.PaymentMethodsScreens

/**
 * Navigation effect handler for opening the "Full Registration" screen.
 */
internal class NavigateToRegFullEffect(
    private val navController: NavController,
) {
    /**
     * Navigates to the full registration route with default navigation options,
     * pushing a new entry to the back stack.
     */
    suspend operator fun invoke() {
        // Each call pushes another entry, since launchSingleTop is not set, so repeated calls
        // stack duplicate registration screens.
        navController.navigate(PaymentMethodsScreens.NavigateToRegFull.route)
    }
}
