/*
 * Wraps a Kotlin function as a lifecycle Observer and passes each changed value to it. Hash code
 * and equality follow the wrapped function, so separate adapters around one function act as one
 * observer.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ClosedOrdersObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*>)
            if (other is FunctionAdapter)
                return functionDelegate == other.functionDelegate

        // Anything else is never equal.
        return false
    }
}
