/*
 * Draws the deal-type chip of the filter row. The label is the chosen deal type's string resource,
 * or the generic deals type text when dealType is null, and the chip shows as selected whenever a
 * type is set. A tap either clears the type through onTypeClick or sets the shared
 * isTypeContextMenuOpened state to true.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import ru.alrevo.mobile.tradingplatform.R

internal class MT5FilterRowTypeContent(
    private val filters: MT5HistoryFilter,
    private val onTypeClick: (MT5HistoryFilterDealType?) -> Unit,
    private val isTypeContextMenuOpened: MutableState<Boolean>,
    private val dirty: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val dealType = filters.dealType
        val text = stringResource(dealType?.nameResId ?: R.string.deals_type)
        val selected = filters.dealType != null
        MT5FilterItem(
            title = text,
            isSelected = selected,
            onClick = { isSelected ->
                // A selected type is cleared, otherwise the type menu is opened
                if (isSelected) {
                    onTypeClick(null)
                } else {
                    isTypeContextMenuOpened.value = true
                }
            },
        )
    }
}
