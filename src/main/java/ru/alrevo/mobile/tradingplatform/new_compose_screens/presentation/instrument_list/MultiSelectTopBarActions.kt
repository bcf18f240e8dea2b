/*
 * Draws the apply button for the multi-select top bar, and takes a RowScope so it can sit among a
 * row's actions. The button is enabled and fully tinted only when the title holds text. Tapping it
 * calls the stored callback.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import compose.AppColors
import ru.alrevo.mobile.tradingplatform.R

internal class MultiSelectTopBarActions(
    private val title: String,
    private val onApplySelectionClicked: () -> Unit
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // An empty title such as "" disables the button. Any other string enables it, even a blank
        // one like " ".
        val titleEntered = title.isNotEmpty()
        // The icon is dimmed while there is no title to apply
        val colorInactiveIcon = if (titleEntered) {
            AppColors.contentSecondary
        } else {
            AppColors.contentSecondary.copy(alpha = 0.4f)
        }
        IconButton(
            onClick = { onApplySelectionClicked.invoke() },
            enabled = titleEntered,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_list_bulleted_add),
                contentDescription = null,
                tint = colorInactiveIcon
            )
        }
    }
}
