/*
 * Renders the deals-history body inside the Scaffold's padding and picks one screen from the
 * current UI state. Reading uiState.value during composition makes a new state value recompose
 * this box. Branches are tried in order, so the loading, error and empty flags win over any
 * history data. Each screen is called on the fragment and shares its viewModel.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

class DealsHistoryBoxContent(
    private val fragment: DealsHistoryFragment,
    private val uiState: State<DealsHistoryUIState>
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        Box(
            modifier = Modifier.padding(innerPadding)
        ) {
            val state = uiState.value
            val MT4HistoryData = state.mt4OrdersHistoryData
            val MT5HistoryData = state.mt5DealsHistory


            when {
                state.isLoading -> {
                    fragment.LoadingScreen(fragment.viewModel)
                }

                state.isError -> {
                    fragment.FailedScreen(fragment.viewModel)
                }

                state.isEmpty -> {
                    fragment.EmptyListScreen()
                }

                // MT4HistoryData is a local val, so this null check smart-casts it for the
                // property reads below; if both MT4 and MT5 data are present, MT4 is shown.
                MT4HistoryData != null -> {
                    fragment.MT4HistoryScreen(
                        isLoading = MT4HistoryData.isLoading,
                        isPullToRefreshLoading = state.isPullToRefreshLoading,
                        mt4HistoryModels = MT4HistoryData.mt4HistoryModels,
                        mt4HistoryFilter = MT4HistoryData.appliedFilter,
                        model = fragment.viewModel
                    )
                }

                // Example: with loading, error and empty all false and MT4 data null, a non-null
                // MT5 history lands here; with both null, the box stays empty.
                MT5HistoryData != null -> {
                    fragment.MT5DealsScreen(
                        isLoading = MT5HistoryData.isLoading,
                        isPullToRefreshLoading = state.isPullToRefreshLoading,
                        mt5Deals = MT5HistoryData.mt5HistoryModels,
                        mt5HistoryFilter = MT5HistoryData.appliedFilter,
                        isAppendLoading = MT5HistoryData.isAppendLoading,
                        model = fragment.viewModel
                    )
                }
            }
        }
    }
}
