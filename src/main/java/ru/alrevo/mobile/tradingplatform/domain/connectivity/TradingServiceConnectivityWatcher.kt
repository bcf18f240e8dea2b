/*
 * Declares a start/stop pair; InteractorModule binds its implementation.
 */
package ru.alrevo.mobile.tradingplatform.domain.connectivity

interface TradingServiceConnectivityWatcher {
    fun start()
    fun stop()
}
