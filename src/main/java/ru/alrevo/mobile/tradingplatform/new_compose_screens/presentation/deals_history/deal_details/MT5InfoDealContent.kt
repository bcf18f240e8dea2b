/*
 * Wraps MT5DealContentInfo in a lazy-list item lambda, so it is composed only when the list shows
 * that item.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

fun DealDetailsFragment.MT5InfoDealContent(
    info: ScreenState.MT5DealInfo
): @Composable LazyItemScope.() -> Unit = {
    MT5DealContentInfo(info)
}
