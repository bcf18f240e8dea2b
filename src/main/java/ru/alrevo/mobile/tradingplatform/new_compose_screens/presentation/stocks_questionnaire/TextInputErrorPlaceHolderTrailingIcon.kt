/*
 * Draws the given cancel icon as a trailing icon, tinted contentTertiary and without a content
 * description.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

import compose.AppColors

private class TextInputErrorPlaceHolderTrailingIcon(
    private val cancelTrailingIcon: ImageVector
) {
    @Composable
    operator fun invoke() {
        // With no size modifier, Icon falls back to its default size.
        Icon(
            imageVector = cancelTrailingIcon,
            contentDescription = null,
            tint = AppColors.contentTertiary
        )
    }
}
