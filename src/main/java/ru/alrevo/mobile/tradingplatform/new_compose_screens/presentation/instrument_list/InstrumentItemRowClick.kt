package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

// Нажатие на InstrumentItem: в режиме множественного выбора выбирает инструмент, иначе открывает его.
internal class InstrumentItemRowClick(
    private val isMultiSelectEnabled: Boolean,
    private val instrument: InstrumentListUiState.Instrument,
    private val onSelected: (String) -> Unit,
    private val onClicked: (String) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // In multi-select mode a tap only calls onSelected and never onClicked, so the instrument
        // is not opened.
        if (isMultiSelectEnabled) {
            onSelected(instrument.name)
        } else {
            onClicked(instrument.name)
        }
    }
}
