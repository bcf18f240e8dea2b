/*
 * Error handler that logs the throwable through Timber at error level, with a fixed message about
 * pending order drafts.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import timber.log.Timber

internal object PendingOrderDraftsErrorLogger : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Timber.e(e, "error while updating pending order drafts")
    }
}
