/*
 * Supplies the LazyRow item block: each group gets one tab built from its name and selection flag,
 * and a tap calls onClick with that group's position in the list.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.remember

// Содержимое LazyRow из InstrumentGroupTabs: вкладка на каждую группу инструментов.
internal class InstrumentGroupTabsRowContent(
    private val instrumentGroups: List<InstrumentListUiState.InstrumentGroup>,
    private val fragment: InstrumentListFragment,
    private val onClick: (Int) -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(receiver: LazyListScope) {
        receiver.itemsIndexed(instrumentGroups) { index, group ->
            val groupName = group.name
            val isSelected = group.isSelected

            // Keyed on onClick and index, so the same lambda is reused across recompositions until
            // either changes.
            val onSelect = remember(onClick, index) { { onClick(index) } }
            fragment.InstrumentGroupTabItem(
                title = groupName,
                isSelected = isSelected,
                onClick = onSelect
            )
        }
    }
}
