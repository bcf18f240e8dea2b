/*
 * Adapts a plain function into a LiveData Observer that passes each new value to it.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class TradingMT5FragmentSamObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers of the same function compare equal, so one matches the other wherever observers
     * are compared with equals; hashCode follows the same function to stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
