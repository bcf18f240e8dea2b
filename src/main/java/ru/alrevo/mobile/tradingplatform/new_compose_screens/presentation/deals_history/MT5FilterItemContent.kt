/*
 * Draws the entry filter chip in a lazy list row. Its label is the chosen entry's name, or a
 * default label when no entry is set, with the first letter capitalized. It writes the chip's x
 * offset into shared state and hands its Boolean callback to EntryContextMenuCallback.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import java.util.Locale
import ru.alrevo.mobile.tradingplatform.R

@Composable
internal fun LazyItemScope.MT5FilterItemContent(
    entryButtonXPosition: MutableState<Float>,
    filters: MT5HistoryFilter,
    onEntryClick: (MT5HistoryFilterEntry?) -> Unit,
    isEntryContextMenuOpened: MutableState<Boolean>,
) {
    val entry = filters.entry
    val text = stringResource(
        id = if (entry == null) R.string.deals_entry else entry.nameResId,
    ).replaceFirstChar {
        // Only a lowercase first character is title-cased, using the default locale, so "deals"
        // becomes "Deals". An uppercase or non-letter first character is left as it is.
        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
    }
    // Keying remember on the passed state and lambda reuses both callback objects across
    // recompositions.
    MT5FilterItem(
        Modifier.onGloballyPositioned(
            remember(entryButtonXPosition) { EntryButtonPositionCallback(entryButtonXPosition) },
        ),
        text,
        filters.entry != null,
        remember(onEntryClick, isEntryContextMenuOpened) {
            EntryContextMenuCallback(onEntryClick, isEntryContextMenuOpened)
        },
    )
}
