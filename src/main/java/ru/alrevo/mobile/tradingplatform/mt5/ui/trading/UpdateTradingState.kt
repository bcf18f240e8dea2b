package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import kotlinx.coroutines.channels.ticker

/**
 * По тикам таймера пересчитывает состояние торговой сессии активного инструмента
 * и публикует его, если оно изменилось.
 */
internal suspend fun TradingMT5ViewModel.updateTradingState(
    millis: Long,
    initialDelay: Long
) {
    // The loop ends only when the coroutine is cancelled. Ticks with no active instrument are
    // skipped.
    for (tick in ticker(millis, initialDelay)) {
        activeInstrumentInfo?.apply {
            val state = getTradingSessionState(tradeSessions, holidaysForMT5Symbols)
            // Posting only on change keeps observers from firing every tick.
            if (state != tradingSessionState.value)
                tradingSessionState.postValue(state)
        }
    }
}
