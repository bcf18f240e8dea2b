/*
 * Logs any Throwable passed to it as an error through Timber, with no message.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import timber.log.Timber

private object TradingMainViewModelOnOrderFormSectionClosedByUser2 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
