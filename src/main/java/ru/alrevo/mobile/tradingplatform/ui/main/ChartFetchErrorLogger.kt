/*
 * Error handler that logs a throwable, with its stack trace, through Timber at error level.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import timber.log.Timber

internal object ChartFetchErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = Timber.e(e)
}
