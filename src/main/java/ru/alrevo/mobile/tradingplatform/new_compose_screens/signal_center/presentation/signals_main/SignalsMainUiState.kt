/*
 * Immutable state for the signals main screen: loading, refresh and error flags, optional reports
 * and signal details, and the chosen confidence filters.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main

import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data.SignalsResponse

/**
 * The defaults describe the first load: still loading, no data yet, and the filter set to
 * Confidence.VIEW_ALL.
 */
data class SignalsMainUiState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val hasError: Boolean = false,
    val reports: List<SignalsResponse.Report>? = null,
    val signalDetails: SignalsResponse.Signal? = null,
    val selectedConfidence: List<Confidence> = listOf(Confidence.VIEW_ALL)
)
