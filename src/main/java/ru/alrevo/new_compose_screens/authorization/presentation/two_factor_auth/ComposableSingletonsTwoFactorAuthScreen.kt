/*
 * Declares three top-level composable lambdas stored as values, so each instance is created once
 * and can be passed around as slot content: a styled title, a back-arrow icon and a full-screen
 * progress bar.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.two_factor_auth

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import compose.AppColors
import compose.AppTextStyles
import compose.widgets.ProgressBarFullScreen
import ru.alrevo.accountComponent.R

/**
 * Shows the auth_module_forgotPassword string in the screen-title text style and the primary
 * content colour.
 */
internal val lambda1: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.auth_module_forgotPassword),
        style = AppTextStyles.screenTitle,
        color = AppColors.contentPrimary
    )
}

/**
 * Draws the ic_arrow_back drawable as an icon.
 */
internal val lambda2: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_back),
        contentDescription = "iconBack"
    )
}

/**
 * Its receiver is AnimatedVisibilityScope, so it can only be used as the content of an
 * AnimatedVisibility call.
 */
internal val lambda3: @Composable AnimatedVisibilityScope.() -> Unit = {
    ProgressBarFullScreen()
}
