/*
 * Holds a shared composable that draws the back-arrow icon in the tertiary content color, labelled
 * "iconBack".
 */
package ru.alrevo.mobile.presentation.profile.tin

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import compose.AppColors
import compose.icons.ArrowBack

internal val lambda1: @Composable () -> Unit = {
    Icon(
        imageVector = ArrowBack,
        contentDescription = "iconBack",
        tint = AppColors.contentTertiary
    )
}
