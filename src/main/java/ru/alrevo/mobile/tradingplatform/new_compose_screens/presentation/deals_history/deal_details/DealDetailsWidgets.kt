/*
 * Deal-details building blocks for Compose: a labelled text row with a thin divider under it, and
 * a fixed-height rounded box that shows a profit value tinted by its sign. Both read colours and
 * text styles from AppColors and AppTextStyles. The preview stacks one default row and one profit
 * box for each of the three ValueSign cases.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import compose.AppColors
import compose.AppTextStyles
import compose.DevicePreview

/**
 * Shows the title as a secondary caption above the content in primary body text. Both parameters
 * have defaults, so it can be called with no arguments, as the preview does.
 */
@Composable
fun DealDetailsItem(title: String = "Title", content: String = "-") {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Padding comes before fillMaxWidth, so the column spans the full width while its text
        // sits 16dp in from each side and 12dp from top and bottom.
        Column(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = AppColors.contentSecondary,
                style = AppTextStyles.caption,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = content,
                color = AppColors.contentPrimary,
                style = AppTextStyles.body01,
            )
        }
        // Divider line under the item
        Box(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                )
                .height(1.dp)
                .fillMaxWidth()
                .background(AppColors.borderRegular),
        )
    }
}

/**
 * The background and text colours both come from valueSign. Each when is used as a value, so it
 * must cover every ValueSign case.
 */
@Composable
fun ProfitItem(profitValue: String, valueSign: ValueSign) {
    val background: Color = when (valueSign) {
        ValueSign.POSITIVE -> Color(0x3329E387)
        ValueSign.ZERO -> Color(0x1FFFFFFF)
        ValueSign.NEGATIVE -> Color(0x33F56347)
    }
    val contentColor = when (valueSign) {
        ValueSign.POSITIVE -> AppColors.contentPositive
        ValueSign.ZERO -> AppColors.contentPrimary
        ValueSign.NEGATIVE -> AppColors.contentNegative
    }
    // Modifier order matters here. Padding is applied before clip and background, so the tint and
    // the rounded corners sit 8dp inside each edge. If background came before clip, the corners
    // would stay square.
    Box(
        modifier = Modifier.height(100.dp).fillMaxWidth().padding(
            horizontal = 8.dp,
        ).clip(RoundedCornerShape(12.dp))
            .background(background)
            .border(
                width = 1.dp,
                color = Color(0x1FFFFFFF),
                shape = RoundedCornerShape(12.dp),
            ),
    ) {
        // The value is drawn exactly as passed, centred in the 100dp box; the caller supplies any
        // sign or currency text, as in "-2.54 USD".
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = profitValue,
            color = contentColor,
            style = AppTextStyles.title01,
        )
    }
}

@DevicePreview
@Composable
fun Preview() {
    // Puts 8dp spacers between the items so each ValueSign colouring can be compared side by side.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DealDetailsItem()
        Spacer(modifier = Modifier.height(8.dp))
        ProfitItem("-2.54 USD",valueSign = ValueSign.NEGATIVE)
        Spacer(modifier = Modifier.height(8.dp))
        ProfitItem("0.00 USD", valueSign = ValueSign.ZERO)
        Spacer(modifier = Modifier.height(8.dp))
        ProfitItem("+2.54 USD", valueSign = ValueSign.POSITIVE)
    }
}
