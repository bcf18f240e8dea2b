/*
 * Reports a long press by passing only the instrument's name to onLongClicked, and keeps no state
 * of its own.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

// Долгое нажатие на InstrumentItem.
internal class InstrumentItemLongClick(
    private val instrument: InstrumentListUiState.Instrument,
    private val onLongClicked: (String) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onLongClicked(instrument.name)
    }
}
