/*
 * Holds the deal details screen's loading flag and its optional content state.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details

data class DealDetailsUIState(
    val isLoading: Boolean = false,
    val screenState: ScreenState? = null
)
