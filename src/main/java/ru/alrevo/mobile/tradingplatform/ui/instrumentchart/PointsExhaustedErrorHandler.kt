/*
 * Logs a throwable at error level through Timber with a fixed points-exhausted message.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrumentchart

import kotlin.jvm.functions.Function1

import timber.log.Timber

internal object PointsExhaustedErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Timber.e(error, "points exhausted")
    }
}
