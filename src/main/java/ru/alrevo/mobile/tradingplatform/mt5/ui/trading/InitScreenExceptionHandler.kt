/*
 * Coroutine exception handler that forwards any failure it receives to the view model's
 * showAuthAccountError without logging it, registered under the CoroutineExceptionHandler context
 * key.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class InitScreenExceptionHandler(private var model: TradingMT5ViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.showAuthAccountError(exception)
    }
}
