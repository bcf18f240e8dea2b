/*
 * Logs an instrument chart points subscription failure at error level through Timber, passing the
 * throwable along.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrumentchart

import kotlin.jvm.functions.Function1

import timber.log.Timber

internal object PointsSubscriptionErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Timber.e(error, "instrument chart points subscription")
    }
}
