/*
 * Function object that logs any throwable through Timber with a fixed indicator-subscription
 * message, usable as an Rx error callback.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrumentchart

import timber.log.Timber

object TechIndicatorsErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "indicator subscription")
    }
}
