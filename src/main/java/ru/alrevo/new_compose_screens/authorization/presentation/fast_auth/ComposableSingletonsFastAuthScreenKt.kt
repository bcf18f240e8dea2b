/*
 * Holds one shared composable lambda that draws ProgressBarFullScreen. It is typed as an
 * AnimatedVisibilityScope extension so it can be passed directly as AnimatedVisibility content.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.fast_auth

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import compose.widgets.ProgressBarFullScreen

internal object ComposableSingletonsFastAuthScreenKt {
    // Full-screen progress shown inside an AnimatedVisibility block
    val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
        ProgressBarFullScreen()
    }
}
