/*
 * Composable back-arrow icon for the profile top bar, tinted with the tertiary content color and
 * tagged TopBarBackIconBack so UI tests can find it.
 */
package ru.alrevo.mobile.presentation.profile

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import compose.AppColors
import compose.icons.ArrowBack

@Composable
fun ProfileFragmentLambda1() {
    Icon(
        imageVector = ArrowBack,
        contentDescription = "iconBack",
        modifier = Modifier
            .testTag("TopBarBackIconBack"),
        tint = AppColors
            .contentTertiary
    )
}
