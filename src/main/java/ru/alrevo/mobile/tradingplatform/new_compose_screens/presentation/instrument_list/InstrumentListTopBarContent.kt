/*
 * Supplies the instrument list's top bar as a composable, picking one of three bars from the UI
 * state. Search mode wins whenever searchText is non-null; otherwise the multi-select flag chooses
 * between the multi-select bar and the regular bar. Every callback goes through the optional view
 * model, so with a null view model the bars still render but user actions do nothing.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import androidx.compose.runtime.Composable

class InstrumentListTopBarContent(
    private val uiState: InstrumentListUiState,
    private val fragment: InstrumentListFragment,
    private val viewModel: InstrumentListViewModel?
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A non-null searchText, even an empty one, keeps the search bar shown.
        uiState.searchText?.let { searchText ->
            fragment.SearchTopBar(
                searchText = searchText,
                placeholderText = uiState.selectedGroupName,
                onSearchTextChanged = InstrumentSearchTextListener(viewModel),
                onSearchClosed = { viewModel?.onSearchClosed() }
            )
        } ?: run {
            if (uiState.menuOptions.isMultiSelectEnabled) {
                fragment.MultiSelectTopBar(
                    title = uiState.selectedInstrumentsCount,
                    onMultiSelectStateChanged = { viewModel?.onMultiSelectStateChanged(isEnabled = it) },
                    onApplySelectionClicked = { viewModel?.onApplySelectionClicked() }
                )
            } else {
                fragment.TopBar(
                    menuOptions = uiState.menuOptions,
                    onSearchOpened = { viewModel?.onSearchOpened() },
                    onMultiSelectStateChanged = { viewModel?.onMultiSelectStateChanged(it) },
                    onSortTypeClicked = { viewModel?.onSortTypeClicked(sortType = it) }
                )
            }
        }
    }
}
