/*
 * Holds three composable lambdas for the document details screen: a title text styled as a screen
 * title, a back-arrow icon with secondary tint, and a full-screen progress bar. As top-level
 * values, each is created once and shared by every caller.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.document_details

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import compose.AppColors
import compose.AppTextStyles
import compose.icons.arrowBack
import compose.widgets.ProgressBarFullScreen

import ru.alrevo.accountComponent.R

internal val lambda1: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.document_info_title),
        color = AppColors.contentPrimary,
        style = AppTextStyles.screenTitle
    )
}

internal val lambda2: @Composable () -> Unit = {
    Icon(
        imageVector = arrowBack,
        contentDescription = "",
        tint = AppColors.contentSecondary,
    )
}

/**
 * The AnimatedVisibilityScope receiver lets this be passed as the content block of an
 * AnimatedVisibility call.
 */
internal val lambda3: @Composable AnimatedVisibilityScope.() -> Unit = {
    ProgressBarFullScreen()
}
