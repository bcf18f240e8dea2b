/*
 * Logs each passed throwable through Timber at error level.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import timber.log.Timber

private val LogErrorHandler: ((Throwable) -> Unit) = { Timber.e(it) }
