/*
 * Trade session is open, or closed with a Long openTimeStamp attached.
 */
package ru.alrevo.mobile.tradingplatform.ui.main.entity

sealed class TradeSessionState {
    object Open : TradeSessionState()
    data class Closed(val openTimeStamp: Long) : TradeSessionState()
}
