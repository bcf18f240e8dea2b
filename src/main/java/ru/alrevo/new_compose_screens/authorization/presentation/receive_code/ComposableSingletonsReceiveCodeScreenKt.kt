/*
 * Three composable lambdas are held as top-level values: a back-arrow icon, a snackbar renderer
 * and a full-screen progress bar. Each is built once, when the file's properties are initialised,
 * so every reference to it gets the same instance.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.receive_code

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import compose.widgets.CommonSnackBar
import compose.widgets.ProgressBarFullScreen
import ru.alrevo.accountComponent.R

internal val lambda1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_arrow_back),
        contentDescription = "iconBack"
    )
}

/**
 * Only the message text from the snackbar visuals is passed on; the snackbar is lifted 72 dp off
 * the bottom edge.
 */
internal val lambda2: @Composable (SnackbarData) -> Unit = { data ->
    CommonSnackBar(
        Modifier.padding(bottom = 72.dp),
        data.visuals.message,
        true
    )
}

/**
 * The AnimatedVisibilityScope receiver lets this lambda serve as AnimatedVisibility content, so
 * the progress bar shows only while that block is visible.
 */
internal val lambda3: @Composable AnimatedVisibilityScope.() -> Unit = {
    ProgressBarFullScreen()
}
