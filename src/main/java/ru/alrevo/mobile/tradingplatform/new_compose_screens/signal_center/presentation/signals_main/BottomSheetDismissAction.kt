/*
 * Packs a dismiss handler, a finish callback and one signal into a function that takes no
 * arguments.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main

import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data.SignalsResponse

internal class BottomSheetDismissAction(
    private val onDismiss: () -> Unit,
    private val finishFlowCallback: (SignalsResponse.Signal) -> Unit,
    private val signal: SignalsResponse.Signal
) : () -> Unit {
    override fun invoke() {
        // The dismiss handler runs before the signal is passed to the finish callback.
        onDismiss()
        finishFlowCallback(signal)
    }
}
