/*
 * Logs any throwable passed to it through Timber at error level, without a message.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import timber.log.Timber

internal object SwitchAccountSubscriptionsErrorLogger : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
