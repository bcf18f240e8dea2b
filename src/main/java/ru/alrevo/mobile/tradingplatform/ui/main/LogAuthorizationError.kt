/*
 * Error handler that logs any authorization failure through Timber at error level, with a fixed
 * message.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import timber.log.Timber

private object LogAuthorizationError : ((Throwable) -> Unit) {
    override fun invoke(e: Throwable) =
        Timber.e(e, "error during authorization")
}
