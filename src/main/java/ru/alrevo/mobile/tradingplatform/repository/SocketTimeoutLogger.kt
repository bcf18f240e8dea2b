/*
 * Logs a socket timeout Throwable at error level through Timber, including its stack trace.
 */
package ru.alrevo.mobile.tradingplatform.repository

import timber.log.Timber

private object SocketTimeoutLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e, "Trading socket timeout error")
    }
}
