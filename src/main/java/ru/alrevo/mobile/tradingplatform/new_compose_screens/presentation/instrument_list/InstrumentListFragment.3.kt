package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import base.BaseComposeFragment

import compose.AppColors

/**
 * Instrument list screen. Among its composables are a context menu item,
 * the instrument group tabs, a single tab item and the list header.
 */
class InstrumentListFragment : BaseComposeFragment() {
    @Composable
    fun ContextMenuItem(
        title: String,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
        trailingIcon: (@Composable () -> Unit)? = null
    ) {
        DropdownMenuItem(
            text = {
                Row {
                    // Weight 1f lets the title take the remaining width, which pushes the trailing
                    // icon to the end of the row.
                    Text(text = title, modifier = Modifier.weight(1f))
                    trailingIcon?.invoke()
                }
            },
            onClick = onClick,
            modifier =
                modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 8.dp
                    )
        )
    }

    @Composable
    fun InstrumentGroupTabs(
        instrumentGroups: List<InstrumentListUiState.InstrumentGroup>,
        modifier: Modifier = Modifier,
        onClick: (Int) -> Unit = {}
    ) {
        // An empty list renders nothing at all, not an empty bordered container.
        if (instrumentGroups.isEmpty()) {
            return
        }

        // Modifier order matters: the first padding is outer margin left uncoloured, then
        // background and clip share the 16.dp shape, the border is drawn on top, and the last
        // padding keeps tabs 12.dp clear of the border.
        LazyRow(
            modifier =
                modifier
                    .fillMaxWidth()
                    .padding(
                        start = 8.dp,
                        top = 0.dp,
                        end = 8.dp,
                        bottom = 12.dp
                    )
                    .background(AppColors.layer02, RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp))
                    .border(1.dp, AppColors.divider, RoundedCornerShape(16.dp))
                    .padding(vertical = 12.dp),
            contentPadding = PaddingValues(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The callback gets the position in instrumentGroups, not a group key, so the caller
            // must resolve it against the same list it passed in.
            itemsIndexed(instrumentGroups) { index, group ->
                InstrumentGroupTabItem(
                    title = group.title,
                    isSelected = group.isSelected,
                    onClick = { onClick(index) }
                )
            }
        }
    }

    @Composable
    fun InstrumentGroupTabItem(
        title: String,
        isSelected: Boolean,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {}
    ) {
        Text(
            text = title,
            modifier =
                modifier
                    .background(
                        color = if (isSelected) AppColors.layerContrast else AppColors.divider,
                        shape = RoundedCornerShape(10.dp)
                    ).clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick
                    ).padding(
                        horizontal = 12.dp,
                        vertical = 8.dp
                    ),
            style =
                TextStyle(
                    color = if (isSelected) AppColors.contentOnColorPrimary else AppColors.contentPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
        )
    }

    @Composable
    fun InstrumentListHeader(
        text: String?,
        index: Int
    ) {
        // Null or empty text draws nothing, not even the divider, so a headerless section adds no
        // gap.
        if (text.isNullOrEmpty()) {
            return
        }

        // Index 0 gets no divider, so no line is drawn above the first header of the list.
        if (index != 0) {
            Divider(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            top = 12.dp,
                            end = 0.dp,
                            bottom = 0.dp
                        ),
                thickness = 1.dp,
                color = AppColors.borderRegular
            )
        }

        Text(
            text = text,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 20.dp
                    ),
            style =
                TextStyle(
                    color = AppColors.contentTertiary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
        )
    }
}
