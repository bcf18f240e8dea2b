/*
 * Logs a Throwable through Timber at error level, with a fixed message naming the require deposit
 * subscription.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import timber.log.Timber

private object TradingMainViewModelSetupDepositRequiredSubscriptionSubscription3 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e, "require deposit subscription")
    }
}
