/*
 * Defines three reusable composable lambdas as top-level values: an empty block, a back-arrow icon
 * drawn from the account component's resources, and a full-screen progress bar.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.name_transcription

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import compose.widgets.ProgressBarFullScreen
import ru.alrevo.accountComponent.R

@Suppress("unused")
val `lambda-1`: @Composable () -> Unit = @Composable { }

@Suppress("unused")
val `lambda-2`: @Composable () -> Unit = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_back),
        contentDescription = "iconBack"
    )
}

/**
 * The AnimatedVisibilityScope receiver lets this lambda be passed where animated-visibility
 * content is expected, such as the content slot of AnimatedVisibility.
 */
@Suppress("unused")
val `lambda-3`: @Composable AnimatedVisibilityScope.() -> Unit =
    @Composable {
        ProgressBarFullScreen()
    }
