/*
 * Swallows every throwable it receives, because its body is empty and nothing is logged.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

internal object InstrumentIdChangesErrorIgnorer : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // nothing to do
    }
}
