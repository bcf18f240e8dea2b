/*
 * Forwards a tap on the info icon as the instrument's name, so the receiver gets a String rather
 * than the UI model.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

// Нажатие на иконку информации в InstrumentItem.
internal class InstrumentItemInfoClick(
    private val instrument: InstrumentListUiState.Instrument,
    private val onInfoClicked: (String) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onInfoClicked(instrument.name)
    }
}
