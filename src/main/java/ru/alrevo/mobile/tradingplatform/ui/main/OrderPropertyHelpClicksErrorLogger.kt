/*
 * Logs the given throwable through Timber at error level, without adding a message.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import timber.log.Timber

internal object OrderPropertyHelpClicksErrorLogger : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
