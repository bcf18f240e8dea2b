/*
 * Holds four composable lambdas as top-level values so each is created once and can be passed as a
 * slot argument. There is a back-arrow icon, an add icon, a snackbar slot and a full-screen
 * progress bar.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_main

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import compose.AppColors
import compose.icons.Add
import compose.icons.ArrowBack
import compose.widgets.AppSnackBar
import compose.widgets.ProgressBarFullScreen

/**
 * Uses the secondary content tint, the same as lambda2, so both icons match.
 */
internal val lambda1: @Composable () -> Unit = {
    Icon(
        imageVector = ArrowBack,
        contentDescription = "",
        tint = AppColors.contentSecondary,
    )
}
internal val lambda2: @Composable () -> Unit = {
    Icon(
        imageVector = Add,
        contentDescription = "",
        tint = AppColors.contentSecondary,
    )
}
/**
 * Renders each SnackbarData through AppSnackBar, so a snackbar host shows the app's own snackbar
 * style.
 */
internal val lambda3: @Composable (SnackbarData) -> Unit = { snackbarData ->
    AppSnackBar(snackbarData = snackbarData)
}
/**
 * The AnimatedVisibilityScope receiver lets this block be passed directly as AnimatedVisibility
 * content.
 */
internal val lambda4: @Composable AnimatedVisibilityScope.() -> Unit = {
    ProgressBarFullScreen()
}
