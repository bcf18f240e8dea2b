/*
 * Error handler that logs the throwable at error level, with a fixed message about setting up the
 * switch-account request subscription.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import timber.log.Timber

internal object SwitchAccountRequestSubscriptionErrorLogger : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Timber.e(e, "error while setup switch account request subscription")
    }
}
