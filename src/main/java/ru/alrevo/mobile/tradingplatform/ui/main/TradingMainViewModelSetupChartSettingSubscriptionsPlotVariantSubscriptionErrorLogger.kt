/*
 * Logs a Throwable through Timber at error level, with a fixed message naming the plot variant
 * subscription.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import timber.log.Timber

internal object TradingMainViewModelSetupChartSettingSubscriptionsPlotVariantSubscriptionErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e, "plot variant subscription")
    }
}
