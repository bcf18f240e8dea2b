/*
 * Logs a TradingServiceError at error level through Timber. The error object itself is passed, so
 * its stack trace is recorded.
 */
package ru.alrevo.mobile.tradingplatform.repository

import ru.alrevo.mobile.tradingplatform.domain.entity.TradingServiceError

import timber.log.Timber

private object SocketErrorLogger : (TradingServiceError) -> Unit {
    override fun invoke(e: TradingServiceError) {
        Timber.e(e, "web socket service error")
    }
}
