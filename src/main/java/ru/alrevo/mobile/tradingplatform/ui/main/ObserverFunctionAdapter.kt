/*
 * Wraps a plain function as a LiveData Observer that calls it with each value. Equality and
 * hashing follow the wrapped function, so two adapters around the same function compare equal.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter(
	private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

	override fun onChanged(value: Any?) {
		function(value)
	}

	override fun equals(other: Any?): Boolean {
		return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
	}

	override fun hashCode() = getFunctionDelegate().hashCode()

	override fun getFunctionDelegate(): Function<*> = function
}
