/*
 * Holds one MT5 deal and shows its date as a date header inside a lazy list item.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class MT5FirstDateHeader(private val deal: MT5DealModel) {

    @Composable
    fun LazyItemScope.Header() {
        DateHeader(text = deal.date)
    }
}
