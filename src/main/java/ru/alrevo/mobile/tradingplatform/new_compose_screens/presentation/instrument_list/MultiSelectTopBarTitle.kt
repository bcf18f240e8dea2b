/*
 * Shows the multi-select title text in the primary content color at 22sp with normal weight.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import compose.AppColors

internal class MultiSelectTopBarTitle(private val title: String) {
    @Composable
    operator fun invoke() {
        // Neither maxLines nor overflow is set, so a long title wraps onto further lines.
        Text(
            text = title,
            style = TextStyle(
                color = AppColors.contentPrimary,
                fontSize = 22.sp,
                fontWeight = FontWeight.Normal,
            )
        )
    }
}
