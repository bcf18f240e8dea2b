/*
 * A signal callback that ignores its argument and does nothing, for places where a callback is
 * required.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main

import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data.SignalsResponse

private object NoOpSignalCallback : (SignalsResponse.Signal) -> Unit {
    override fun invoke(unused: SignalsResponse.Signal) {
    }
}
