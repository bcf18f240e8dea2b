/*
 * Holds four fixed Compose content blocks built once as top-level values: a header and a footer
 * that run inside a lazy list item, and two matching cards that run inside a Column. The two cards
 * share one layout: a row with a leading icon and a right arrow, then a title and a smaller
 * description. They differ only in the leading icon and in the string resources they read. The
 * blocks take no parameters and read no state, so they draw the same content on every run.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import compose.AppColors
import compose.icons.Edit
import compose.icons.Verified
import compose.widgets.ListFooter
import compose.widgets.ListHeader

import ru.alrevo.mobile.tradingplatform.R

/**
 * Header item: the 16dp padding is on start, end and top only, so nothing sits below the header
 * before the next list item.
 */
internal val lambda1: @Composable
LazyItemScope.() -> Unit = {
    ListHeader(
        textResId = R.string.stock_subscriptions_list_header,
        modifier =
            Modifier.fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 16.dp)
    )
}

/**
 * Footer item: unlike the header, padding(16.dp) pads all four sides, so it also gets 16dp below
 * it.
 */
internal val lambda2: @Composable
LazyItemScope.() -> Unit = {
    ListFooter(
        textResId = R.string.stock_subscriptions_list_footer,
        modifier = Modifier.fillMaxWidth().padding(16.dp)
    )
}

/**
 * The ColumnScope receiver means this block runs only as the content of a Column. It stacks the
 * icon row, title and description in an inner Column.
 */
internal val lambda3: @Composable
ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes the two icons to opposite ends of the full-width row. The end
        // padding of 8dp against a start padding of 16dp puts the arrow closer to the edge than
        // the leading icon.
        Row(
            modifier =
                Modifier.fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, end = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // A null contentDescription makes both icons decorative, so accessibility services
            // read only the two texts.
            Icon(
                imageVector = Edit,
                contentDescription = null,
                tint = AppColors.contentTertiary
            )
            Icon(
                imageVector = Icons.Filled.KeyboardArrowRight,
                contentDescription = null,
                tint = AppColors.contentTertiary
            )
        }
        // The title has top padding but no bottom padding. The description's vertical = 12.dp
        // alone sets the 12dp gap between them.
        Text(
            text = stringResource(id = R.string.stock_subscriptions_questionnare_title),
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
            color = AppColors.contentPrimary,
            style =
                TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                )
        )
        // The description is set at 12sp in the secondary color against the 16sp primary title.
        // Its 12dp bottom padding is the card's only bottom spacing.
        Text(
            text = stringResource(
                id = R.string.stock_subscriptions_questionnare_description
            ),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            color = AppColors.contentSecondary,
            style =
                TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
        )
    }
}

/**
 * Same layout and sizes as lambda3. Only the leading icon and the two identity string resources
 * differ, so a spacing change must be made in both blocks.
 */
internal val lambda4: @Composable
ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier =
                Modifier.fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, end = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                imageVector = Verified,
                contentDescription = null,
                tint = AppColors.contentTertiary
            )
            Icon(
                imageVector = Icons.Filled.KeyboardArrowRight,
                contentDescription = null,
                tint = AppColors.contentTertiary
            )
        }
        Text(
            text = stringResource(id = R.string.verify_your_identity_title),
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
            color = AppColors.contentPrimary,
            style =
                TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                )
        )
        Text(
            text = stringResource(
                id = R.string.verify_your_identity_description
            ),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            color = AppColors.contentSecondary,
            style =
                TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
        )
    }
}
