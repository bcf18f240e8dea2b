package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import compose.AppColors

/**
 * Chip titles are the raw enum names, not localized text.
 */
@Composable
fun MT4FilterRow(
    modifier: Modifier = Modifier,
    filter: MT4HistoryFilter = MT4HistoryFilter.WEEK,
    onClick: (filter: MT4HistoryFilter) -> Unit = {},
) {
    // Modifier order sets the layout: the first padding acts as an outer margin, then background,
    // clip and border share one 16dp shape, and the last padding insets the chips inside the
    // border. The clip keeps chips scrolled past an edge within the rounded corners.
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 8.dp, bottom = 12.dp)
            .background(
                color = AppColors.layer02,
                shape = RoundedCornerShape(16.dp),
            )
            .clip(RoundedCornerShape(16.dp))
            .border(
                width = 1.dp,
                color = AppColors.divider,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(vertical = 12.dp),
        contentPadding = PaddingValues(horizontal = 12.dp),
    ) {
        // One chip per filter; the chip of the current filter is shown as selected
        items(MT4HistoryFilter.values()) { item ->
            MT4FilterItem(
                title = item.name,
                isSelected = item == filter,
                onClick = { onClick(item) },
            )
        }
    }
}

@Composable
fun MT4FilterItem(
    title: String,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The selected colour pair keeps the text readable on the contrast background.
    val textStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
        color = if (isSelected) AppColors.contentOnColorPrimary else AppColors.contentPrimary,
    )
    // The background comes before the padding, so the coloured area covers the padding too. With a
    // null indication, taps give no ripple or press effect.
    val modifier = modifier
        .background(
            color = if (isSelected) AppColors.layerContrast else AppColors.divider,
            shape = RoundedCornerShape(10.dp),
        )
        .clickable(
            interactionSource = remember { MutableInteractionSource()},
            indication = null,
            onClick = onClick
        )
        .padding(
            horizontal = 12.dp,
            vertical = 8.dp
        )
    Text(
        text = title,
        style = textStyle,
        modifier = modifier
    )
}
