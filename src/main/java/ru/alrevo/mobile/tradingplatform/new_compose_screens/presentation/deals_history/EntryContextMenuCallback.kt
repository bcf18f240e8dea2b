package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import androidx.compose.runtime.MutableState

internal class EntryContextMenuCallback(
    private val onEntryClick: (MT5HistoryFilterEntry?) -> Unit,
    private val isEntryContextMenuOpened: MutableState<Boolean>,
) : (Boolean) -> Unit {

    // An active entry filter is cleared; otherwise the entry menu is opened.
    override fun invoke(isOpen: Boolean) {
        if (isOpen) {
            // Null means no entry filter. The menu flag is left untouched, so the menu stays
            // closed.
            onEntryClick(null)
        } else {
            // This callback only ever sets the flag to true and never closes the menu.
            isEntryContextMenuOpened.value = true
        }
    }
}
