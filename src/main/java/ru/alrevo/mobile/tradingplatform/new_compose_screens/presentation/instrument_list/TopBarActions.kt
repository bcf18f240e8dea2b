/*
 * Renders the trailing actions of the instrument list top bar: a search button, an overflow
 * button, and the fragment's context menu while a shared MutableState flag is true. The overflow
 * button flips that flag through ContextMenuToggle, and dismissing the menu clears it through
 * ContextMenuDismiss. All open and close state therefore lives in the one MutableState the caller
 * passes in, and writing to it recomposes invoke.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import ru.alrevo.mobile.tradingplatform.domain.entity.instrument.InstrumentSortOption

internal class TopBarActions(
    private val onSearchOpened: () -> Unit,
    private val isContextMenuOpenedDelegate: MutableState<Boolean>,
    private val fragment: InstrumentListFragment,
    private val menuOptions: InstrumentListUiState.MenuOptions,
    private val onMultiSelectStateChanged: (Boolean) -> Unit,
    private val onSortTypeClicked: (InstrumentSortOption) -> Unit,
) {
    @Composable
    operator fun invoke(topAppBar: RowScope) {
        IconButton(onClick = onSearchOpened) {
            Icon(imageVector = Icons.Default.Search, contentDescription = null)
        }
        // Keyed on the state object, so the same toggle is reused across recompositions and is
        // rebuilt only when a different MutableState is passed.
        val contextMenuToggle = remember(isContextMenuOpenedDelegate) {
            ContextMenuToggle(isContextMenuOpenedDelegate)
        }
        IconButton(onClick = contextMenuToggle) {
            Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
        }
        // The context menu is only shown while the delegate state is set
        if (isContextMenuOpenedDelegate.value) {
            // Remembered inside the open branch, so it is forgotten when the menu closes and
            // recreated the next time it opens.
            val contextMenuDismiss = remember(isContextMenuOpenedDelegate) {
                ContextMenuDismiss(isContextMenuOpenedDelegate)
            }
            // Multi-select and sort choices go straight to the caller's callbacks; only onDismiss
            // is wired to close the menu here.
            fragment.ContextMenu(
                menuOptions,
                onMultiSelectClicked = onMultiSelectStateChanged,
                onSortTypeClicked = onSortTypeClicked,
                onDismiss = contextMenuDismiss,
            )
        }
    }
}

/**
 * Opens the context menu when it is closed and closes it when it is open.
 */
internal class ContextMenuToggle(
    private val isContextMenuOpened: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Reads then writes the current value, so two quick clicks cancel each other out and leave
        // the menu as it was.
        isContextMenuOpened.value = !isContextMenuOpened.value
    }
}

/**
 * Closes the context menu.
 */
internal class ContextMenuDismiss(
    private val isContextMenuOpened: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isContextMenuOpened.value = false
    }
}
