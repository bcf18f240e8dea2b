package ru.alrevo.new_compose_screens.authorization.presentation.registration_completed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import compose.widgets.ProgressBarFullScreen

// Full screen progress shown while the screen is loading.
internal object RegistrationCompletedScreenLambda3 {
    /**
     * The AnimatedVisibilityScope receiver means this only fits slots that supply that scope.
     */
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        ProgressBarFullScreen()
    }
}
