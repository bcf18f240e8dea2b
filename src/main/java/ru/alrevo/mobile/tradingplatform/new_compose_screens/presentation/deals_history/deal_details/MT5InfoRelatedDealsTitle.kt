/*
 * Builds a lazy-list item lambda for the related-deals heading, which uses the app's colors and
 * text styles and is indented 16dp from the start.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import compose.AppColors
import compose.AppTextStyles
import ru.alrevo.mobile.tradingplatform.R

// Section title for related deals, shown only when they are present
fun DealDetailsFragment.MT5InfoRelatedDealsTitle(
    info: ScreenState.MT5DealInfo
): @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Only null is tested, so any non-null relatedDeals value shows the heading; otherwise the
        // item is an empty full-width Column.
        if (info.relatedDeals != null) {
            Text(
                text = stringResource(R.string.deals_related_deals),
                modifier = Modifier.padding(start = 16.dp),
                color = AppColors.contentTertiary,
                style = AppTextStyles.headline02
            )
            // The 8dp gap separates the heading from whatever item follows it in the list.
            Spacer(Modifier.height(8.dp))
        }
    }
}
