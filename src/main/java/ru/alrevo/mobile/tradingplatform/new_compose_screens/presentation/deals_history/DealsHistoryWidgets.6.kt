package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import compose.AppColors
import compose.icons.Cancel
import compose.icons.UnfoldMore

/**
 * Filter chip whose background, text colour and trailing icon all follow isSelected.
 */
@Composable
fun MT5FilterItem(
    modifier: Modifier = Modifier,
    title: String,
    isSelected: Boolean,
    onClick: (Boolean) -> Unit = { },
) {
    // Remembered so the same interaction source survives recomposition; with indication set to
    // null, taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = modifier
            .background(
                if (isSelected)
                    AppColors.layerContrast
                else
                    AppColors.divider,
                RoundedCornerShape(10.dp),
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) {
                // The callback gets the state from before the tap, not a toggled value, so the
                // caller decides what a tap does in each state.
                onClick.invoke(isSelected)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        val textStyle = TextStyle(
            color = if (isSelected) AppColors.contentOnColorPrimary else AppColors.contentPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
        // End padding is only 4.dp because the icon adds its own 12.dp end padding.
        Text(
            text = title,
            modifier = Modifier.padding(start = 12.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
            style = textStyle,
        )

        if (isSelected) {
            // Aligns itself vertically, overriding the Row's Top alignment, so the icon centres
            // against the taller text.
            Icon(
                imageVector = Cancel,
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(20.dp)
                    .align(Alignment.CenterVertically),
                tint = AppColors.contentOnColorPrimary,
            )
        } else {
            Icon(
                imageVector = UnfoldMore,
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(20.dp)
                    .align(Alignment.CenterVertically),
                tint = AppColors.contentPrimary,
            )
        }
    }
}
