/*
 * Logs a quotation subscription failure at error level through Timber, attaching the throwable so
 * its stack trace is recorded.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrumentchart

import kotlin.jvm.functions.Function1

import timber.log.Timber

internal object QuotationSubscriptionErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Timber.e(error, "quotation subscription")
    }
}
