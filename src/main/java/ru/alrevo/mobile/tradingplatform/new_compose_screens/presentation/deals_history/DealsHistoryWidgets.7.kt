package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupProperties
import compose.AppColors
import java.util.Locale

/**
 * Each option pairs a title string resource with an optional subtitle resource; the title id is
 * also what onFilterItemClicked receives.
 */
@Composable
fun ContextMenu(
    menuOptions: List<Pair<Int, Int?>>,
    xOffset: Dp,
    onFilterItemClicked: (Int) -> Unit = {},
    onDismiss: () -> Unit = { }
) {
    // Always expanded, so the menu shows while this is composed; callers hide it by removing it,
    // usually from onDismiss.
    DropdownMenu(
        expanded = true,
        onDismissRequest = onDismiss,
        offset = DpOffset(xOffset, 4.dp),
        modifier = Modifier
            .background(color = AppColors.layer02, shape = RoundedCornerShape(4.dp)),
        properties = PopupProperties(
            focusable = true,
        )
    ) {
        for (option in menuOptions) {
            // Kept across recompositions and rebuilt only when a callback or the option changes;
            // reports the title id, then closes the menu.
            val onClick = remember(onFilterItemClicked, option, onDismiss) {
                {
                    onFilterItemClicked(option.first)
                    onDismiss()
                }
            }
            ContextMenuItem(option.first, option.second, onClick)
        }
    }
}

@Composable
fun ContextMenuItem(
    @StringRes title: Int,
    @StringRes subtitle: Int? = null,
    onClick: () -> Unit = {},
) {
    DropdownMenuItem(
        {
            Column(
                Modifier.height(56.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = title).replaceFirstChar {
                        // Capitalises only the first character in the device locale; an empty
                        // string stays unchanged.
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    },
                    style = TextStyle(
                        color = AppColors.contentPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
                // Without a subtitle, only the title is drawn, centred in the 56 dp row.
                subtitle?.let {
                    Text(
                        text = stringResource(id = it),
                        style = TextStyle(
                            color = AppColors.contentSecondary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal
                        )
                    )
                }
            }
        },
        onClick,
        modifier = Modifier.fillMaxWidth()
    )
}
