/*
 * Supplies list item keys from the instrument name alone, ignoring the index.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

object InstrumentNameKey: (Int, InstrumentListUiState.Instrument) -> Any {
    override fun invoke(index: Int, instrument: InstrumentListUiState.Instrument): Any {
        return instrument.name
    }
}
