/*
 * Models content loading as one of four states; Loading tracks instruments and chart loading with
 * two independent flags.
 */
package ru.alrevo.mobile.tradingplatform.ui.main.entity

import ru.alrevo.mobile.tradingplatform.ui.core.error.UiError

sealed class ContentLoadState {

    /**
     * Stays Loading while either flag is true; see toReadyIfLoadFinished.
     */
    data class Loading(
        val showInstrumentsLoading: Boolean,
        val showChartLoading: Boolean
    ) : ContentLoadState()

    data class Error(
        val error: UiError
    ) : ContentLoadState()

    object Ready : ContentLoadState()
    object None : ContentLoadState()
}
