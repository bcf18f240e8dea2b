/*
 * Shows the instrument group tabs as a composable, and emits nothing while multi-select is
 * enabled. A tab click is forwarded to the optional view model's onTabSelected.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import androidx.compose.runtime.Composable

class InstrumentTabsContent(
    private val uiState: InstrumentListUiState,
    private val fragment: InstrumentListFragment,
    private val viewModel: InstrumentListViewModel?
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (!uiState.menuOptions.isMultiSelectEnabled) {
            fragment.InstrumentGroupTabs(
                instrumentGroups = uiState.instrumentGroups,
                onClick = { viewModel?.onTabSelected(it) }
            )
        }
    }
}
