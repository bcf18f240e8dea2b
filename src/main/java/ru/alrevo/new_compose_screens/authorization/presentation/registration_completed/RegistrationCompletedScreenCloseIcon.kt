/*
 * Stores the close icon as a ready composable lambda, drawn with an empty content description and
 * the secondary content tint.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.registration_completed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import compose.AppColors
import compose.icons.Close

// Close icon shown on the registration completed screen.
internal object RegistrationCompletedScreenCloseIcon {
    val content: @Composable () -> Unit = {
        Icon(Close, "", tint = AppColors.contentSecondary)
    }
}
