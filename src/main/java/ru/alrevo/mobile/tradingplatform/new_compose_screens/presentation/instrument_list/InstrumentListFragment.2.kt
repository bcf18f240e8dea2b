package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.List
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

import base.BaseComposeFragment

import compose.AppColors

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.instrument.InstrumentSortOption

class InstrumentListFragment : BaseComposeFragment() {

    // ────────────────────────────── Top bars ────────────────────────────────────

    @OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
    @Composable
    fun SearchTopBar(
        searchText: String,
        placeholderText: String,
        onSearchTextChanged: (String) -> Unit = {},
        onSearchClosed: () -> Unit = {}
    ) {
        // May be null when no keyboard controller is available, hence the safe call in onSearch.
        val keyboardController = LocalSoftwareKeyboardController.current
        // Remembered so the same requester stays attached to the TextField across recompositions.
        val focusRequester = remember { FocusRequester() }

        val colors = TopAppBarDefaults.smallTopAppBarColors(
            containerColor = AppColors.background
        )

        TopAppBar(
            title = {
                TextField(
                    value = searchText,
                    onValueChange = onSearchTextChanged,
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    placeholder = { Text(placeholderText) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { keyboardController?.hide() })
                )
            },
            navigationIcon = {
                IconButton(onClick = onSearchClosed) {
                    Icon(Icons.Default.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                // Clear button is shown only while there is text to clear
                if (searchText.isNotEmpty()) {
                    // Clearing goes through the same callback as typing, so the caller's text
                    // state stays the only source, and the button hides once the text is empty.
                    IconButton(onClick = { onSearchTextChanged("") }) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
            },
            colors = colors
        )

        // Keyed on Unit, so focus is requested once when the search bar enters composition, not on
        // every recomposition. Effects run after composition, so the requester is already attached
        // to the TextField.
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun MultiSelectTopBar(
        title: String,
        onMultiSelectStateChanged: (Boolean) -> Unit = {},
        onApplySelectionClicked: () -> Unit = {}
    ) {
        val colors = TopAppBarDefaults.smallTopAppBarColors(
            containerColor = AppColors.background
        )

        TopAppBar(
            title = { Text(title) },
            navigationIcon = {
                IconButton(onClick = { onMultiSelectStateChanged(false) }) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            },
            actions = {
                IconButton(onClick = onApplySelectionClicked) {
                    // The title also serves as the accessibility label of the apply button.
                    Icon(Icons.Default.Check, contentDescription = title)
                }
            },
            colors = colors
        )
    }

    // ────────────────────────────── Context menu ───────────────────────────────

    @Composable
    fun ContextMenu(
        menuOptions: InstrumentListUiState.MenuOptions,
        modifier: Modifier = Modifier,
        onMultiSelectClicked: (Boolean) -> Unit = {},
        onSortTypeClicked: (InstrumentSortOption) -> Unit = {},
        onDismiss: () -> Unit = {}
    ) {
        val menuOffset = DpOffset(x = 12.dp, y = 0.dp)
        // A focusable popup sends back presses and outside taps to onDismissRequest. With clipping
        // off, the menu may extend past the window edges instead of being pushed inside them.
        val popupProperties = PopupProperties(focusable = true, clippingEnabled = false)

        // The menu is always expanded. It shows as long as the caller keeps ContextMenu in
        // composition, so onDismiss must take it out, or the menu stays open.
        DropdownMenu(
            expanded = true,
            onDismissRequest = onDismiss,
            modifier = modifier.background(
                color = AppColors.layer02,
                shape = RoundedCornerShape(4.dp)
            ),
            offset = menuOffset,
            properties = popupProperties
        ) {
            // Header item that turns on multi-select
            ContextMenuItem(
                text = stringResource(R.string.instrument_list_context_menu_header),
                onClick = {
                    onMultiSelectClicked(true)
                    onDismiss()
                },
                content = { Icon(Icons.Default.List, contentDescription = null) }
            )

            // The divider is drawn only when sort items follow, so the multi-select header never
            // ends in a stray line.
            if (menuOptions.sortTypes.isNotEmpty()) {
                Divider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = AppColors.borderRegular)
            }

            // Sort options items
            menuOptions.sortTypes.forEach { sortOption ->
                ContextMenuItem(
                    text = stringResource(sortOption.labelRes),
                    onClick = {
                        onSortTypeClicked(sortOption)
                        onDismiss()
                    },
                    content = {
                        if (sortOption == menuOptions.selectedSortType) {
                            Icon(Icons.Default.Check, contentDescription = null)
                        }
                    }
                )
            }
        }
    }
}
