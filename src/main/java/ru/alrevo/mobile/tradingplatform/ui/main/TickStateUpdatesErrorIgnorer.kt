/*
 * Swallows each throwable passed in, because the empty body neither logs nor rethrows it.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

internal object TickStateUpdatesErrorIgnorer : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // nothing to do
    }
}
