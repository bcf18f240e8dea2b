/*
 * Logs the given throwable through Timber at error level, with no message.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import timber.log.Timber

internal object ErrorDialogDismissErrorLogger : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
