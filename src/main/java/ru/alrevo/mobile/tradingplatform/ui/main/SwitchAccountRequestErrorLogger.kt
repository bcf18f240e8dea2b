/*
 * Logs the received throwable through Timber at error level, with no message.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import timber.log.Timber

internal object SwitchAccountRequestErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
