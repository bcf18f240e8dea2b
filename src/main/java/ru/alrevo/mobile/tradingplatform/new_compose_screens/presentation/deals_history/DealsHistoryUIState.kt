/*
 * Holds the deals history screen state: the MT4 and MT5 sections plus shared loading, empty, error
 * and pull-to-refresh flags.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

/**
 * Starts in loading with empty lists. The MT4 filter defaults to WEEK, and the MT5 filter sets no
 * deal type or entry constraint.
 */
data class DealsHistoryUIState(
    val mt4OrdersHistoryData: MT4OrdersHistory? = MT4OrdersHistory(
        isLoading = true,
        mt4HistoryModels = listOf(),
        appliedFilter = MT4HistoryFilter.WEEK
    ),
    val mt5DealsHistory: MT5DealsHistory? = MT5DealsHistory(
        isLoading = true,
        mt5HistoryModels = listOf(),
        appliedFilter = MT5HistoryFilter(
            dealType = null,
            entry = null
        ),
        isAppendLoading = false
    ),
    val isLoading: Boolean = true,
    val isEmpty: Boolean = false,
    val isError: Boolean = false,
    val isPullToRefreshLoading: Boolean = false
)
