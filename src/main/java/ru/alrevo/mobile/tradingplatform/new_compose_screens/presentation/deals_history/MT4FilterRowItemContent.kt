/*
 * Draws one entry of a lazy filter row. The element at the given index is cast to
 * MT4HistoryFilter, and its period label is looked up in string resources. It is then drawn as an
 * MT4FilterItem that is selected when it equals selectedFilter, and tapping it passes that filter
 * to onClick.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.alrevo.mobile.tradingplatform.R

class MT4FilterRowItemContent(
    private val items: Array<Any?>,
    private val selectedFilter: MT4HistoryFilter,
    private val onClick: (MT4HistoryFilter) -> Unit,
    private val dirty: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws ClassCastException if the array holds an element of any other type.
        val `value` = items.get(index) as MT4HistoryFilter
        val filterName = stringResource(
            when (value) {
                MT4HistoryFilter.WEEK -> {
                    R.string.per_week
                }
                MT4HistoryFilter.MONTH -> {
                    R.string.per_month
                }
                MT4HistoryFilter.QUARTER -> {
                    R.string.per_quarter
                }
                MT4HistoryFilter.YEAR -> {
                    R.string.per_year
                }
                MT4HistoryFilter.ALL -> {
                    R.string.during_all_time
                }
            },
        )
        // For example, when selectedFilter is MONTH, only the entry at the MONTH index is drawn
        // selected.
        val selected = value == selectedFilter
        MT4FilterItem(
            title = filterName,
            isSelected = selected,
            onClick = { onClick(value) },
        )
    }
}
