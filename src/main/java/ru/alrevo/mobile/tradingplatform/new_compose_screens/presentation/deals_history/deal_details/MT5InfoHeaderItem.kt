/*
 * Composable item wrapper that, invoked as a LazyItemScope extension, forwards to the fragment's
 * MT5DealContentHeader with its stored deal info.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class MT5InfoHeaderItem(private val fragment: DealDetailsFragment, private val mT5DealInfo: ScreenState.MT5DealInfo) {
    @Composable
    operator fun LazyItemScope.invoke() {
        fragment.MT5DealContentHeader(mT5DealInfo)
    }
}
