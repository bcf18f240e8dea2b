/*
 * Trading session is open, or closed carrying an opening timestamp.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

sealed class TradingSessionState {
    object Open : TradingSessionState()
    data class Closed(val openTimeStamp: Long) : TradingSessionState()
}
