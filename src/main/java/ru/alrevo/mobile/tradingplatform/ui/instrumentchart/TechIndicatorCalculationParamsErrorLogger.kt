/*
 * Rx onError handler as a function object: logs the throwable through Timber with a fixed message
 * naming the indicator calculation subscription.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrumentchart

import timber.log.Timber

object TechIndicatorCalculationParamsErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "indicator calculation params subscription")
    }
}
