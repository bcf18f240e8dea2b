/*
 * A scroll-to-top callback that does nothing, filling a required action slot.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

internal object ScrollInstrumentListToTopBlockNoOp : Function0<Unit> {
    override fun invoke() {
    }
}
