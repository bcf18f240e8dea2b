/*
 * Coroutine exception handler that first logs the failure through Timber, then passes it to the
 * view model's showAuthAccountError, registered under the CoroutineExceptionHandler context key.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

class ReconnectExceptionHandler(private var model: TradingMT5ViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
        model.showAuthAccountError(exception)
    }
}
