/*
 * Adapts the checkbox's Boolean callback to the name-based onSelected, so checking and unchecking
 * both send the same call.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

// Изменение чекбокса InstrumentItem; новое значение не используется.
internal class InstrumentItemSelectChange(
    private val instrument: InstrumentListUiState.Instrument,
    private val onSelected: (String) -> Unit
) : Function1<Boolean, Unit> {
    override fun invoke(ignored: Boolean) {
        onSelected(instrument.name)
    }
}
