/*
 * Drops every feed instrument for which getInstrumentsInfo returns no matching id. Only if
 * something was dropped does it store the shorter list, repair the active instrument id and post
 * the UI list paired with that id.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import androidx.lifecycle.MutableLiveData

import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.toInstrumentListUiModel
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.FeedInstrument

internal suspend fun TradingMT5ViewModel.filterFeedInstruments(currentFeedInstruments: List<FeedInstrument>) {
    val buff = getInstrumentsInfoUseCase.getInstrumentsInfo(currentFeedInstruments.map { it.id } .toSet())

    // Keep only the instruments the server still returns info for
    val filteredInstruments = currentFeedInstruments.filter { feedInstrument -> buff.find { feedInstrument.id == it.id } != null }

    // When every id matched, nothing is stored or posted, so an unchanged feed causes no UI
    // update.
    if (filteredInstruments.size != currentFeedInstruments.size) {
        feedInstrumentsUseCase.updateFeedInstruments(filteredInstruments)

        var activeInstrumentId = activeInstrumentUseCase.getActiveInstrumentId()
        // The active instrument was removed: fall back to the first remaining one
        if (filteredInstruments.find { feedInstrument ->  feedInstrument.id == activeInstrumentId }  == null) {
            // With an empty filtered list the id becomes DEFAULT_SYMBOL_NAME. For example, feed
            // [A, B] with info for neither gives an empty list and the default symbol.
            activeInstrumentId = filteredInstruments.firstOrNull()?.id ?: TradingMT5ViewModel.DEFAULT_SYMBOL_NAME
            activeInstrumentUseCase.updateActiveInstrumentId(activeInstrumentId)

            (currentInstrumentName as MutableLiveData<String>).postValue(activeInstrumentId)
            updateTradingSessionState()
        }
        feedInstruments.postValue(filteredInstruments.map { it.toInstrumentListUiModel() } to activeInstrumentId)
    }
}
