/*
 * Error handler for editing an open order. It logs the throwable through Timber at error level,
 * without a message.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import timber.log.Timber

private object LogEditOpenOrderError : ((Throwable) -> Unit) {
    override fun invoke(e: Throwable) =
        Timber.e(e)
}
