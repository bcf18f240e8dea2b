/*
 * A shared do-nothing `() -> Unit` callback; invoking it only returns Unit.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main

@Suppress("ClassName")
internal object SignalCenterWidgetsSignalFilterItem1 : Function0<Unit> {
    override fun invoke() = Unit
}
