package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

/**
 * Starts in a loading state with empty lists, the MT4 WEEK filter, no MT5 filters applied, and the
 * first MT5 fetch not yet completed.
 */
data class DealsHistoryUIState(
    val mt4OrdersHistoryData: MT4OrdersHistory? = MT4OrdersHistory(
        isLoading = true,
        history = listOf(),
        filter = MT4HistoryFilter.WEEK
    ),
    val mT5DealsHistory: MT5DealsHistory? = MT5DealsHistory(
        isLoading = true,
        dealHistory = listOf(),
        filter = MT5HistoryFilter(
            appliedDealTypeFilter = null,
            appliedEntryFilter = null
        ),
        isFirstFetchCompleted = false
    ),
    val isLoadingScreen: Boolean = true,
    val isEmptyScreen: Boolean = false,
    val isFailedToRetrieveData: Boolean = false,
    val isPullToRefreshLoading: Boolean = false
)
