package ru.alrevo.new_compose_screens.authorization.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions

internal class BlankRouteContent(
    private val activity: AuthorizationActivity,
    private val startDestinationPoint: String
) {
    // Replaces the current (blank) destination with the requested start destination
    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry
    ) {
        // Once only: a recomposition after the blank route has been replaced navigates no more.
        if (activity.navController.currentDestination?.route != Screen.BlankRoute.route) return
        // Pops the current destination inclusively, so Back from the start destination never
        // returns to the blank route.
        activity.navController.navigate(
            route = startDestinationPoint,
            navOptions = NavOptions.Builder()
                .setPopUpTo(
                    route = activity.navController.currentDestination?.route,
                    inclusive = true
                ).build()
        )
    }
}
