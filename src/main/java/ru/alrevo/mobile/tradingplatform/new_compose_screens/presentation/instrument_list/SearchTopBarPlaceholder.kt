/*
 * Shows the search placeholder text in the quaternary content color at 16sp with normal weight.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import compose.AppColors

internal class SearchTopBarPlaceholder(private val placeholderText: String) {
    @Composable
    operator fun invoke() {
        // The text is held to one line, so text wider than the space is cut off and ends with an
        // ellipsis instead of wrapping.
        Text(
            text = placeholderText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = AppColors.contentQuaternary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }
}
