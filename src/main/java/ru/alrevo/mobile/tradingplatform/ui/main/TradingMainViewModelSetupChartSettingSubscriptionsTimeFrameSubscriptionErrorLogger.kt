/*
 * Logs a Throwable through Timber at error level, with a fixed message naming the time frame
 * subscription.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import timber.log.Timber

internal object TradingMainViewModelSetupChartSettingSubscriptionsTimeFrameSubscriptionErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e, "time frame subscription")
    }
}
