/*
 * Composable edit icon for the profile screen, tinted with the tertiary content color and given
 * its own content description.
 */
package ru.alrevo.mobile.presentation.profile

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import compose.AppColors
import compose.icons.Edit

@Composable
fun ProfileFragmentLambda3() {
    Icon(
        imageVector = Edit,
        contentDescription = "Edit tin",
        tint = AppColors.contentTertiary
    )
}
