package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

/**
 * The top bar, bottom bar and body all receive the same uiState, fragment and view model, so each
 * render draws from one state.
 */
internal class InstrumentListScreenContent(
    private val uiState: InstrumentListUiState,
    private val fragment: InstrumentListFragment,
    private val viewModel: InstrumentListViewModel,
) {
    @Composable
    operator fun invoke() {
        Scaffold(
            topBar = { InstrumentListScreenTopBar(uiState, fragment, viewModel) },
            bottomBar = { InstrumentListScreenBottomBar(uiState, fragment, viewModel) },
            content = { InstrumentListScreenBody(uiState, fragment, viewModel) },
        )
    }
}
