/*
 * Binds one signal to a finish callback, giving a no-argument function that passes that signal
 * when invoked.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main

import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data.SignalsResponse

internal class FinishFlowAction(
    private val finishFlowCallback: (SignalsResponse.Signal) -> Unit,
    private val signal: SignalsResponse.Signal
) : () -> Unit {
    override fun invoke() {
        finishFlowCallback(signal)
    }
}
