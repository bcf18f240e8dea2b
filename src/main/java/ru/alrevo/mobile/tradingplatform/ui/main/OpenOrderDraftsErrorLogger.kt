/*
 * Error handler that logs the throwable through Timber with a fixed message about open order
 * drafts.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import timber.log.Timber

internal object OpenOrderDraftsErrorLogger : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Timber.e(e, "error while updating open order drafts")
    }
}
