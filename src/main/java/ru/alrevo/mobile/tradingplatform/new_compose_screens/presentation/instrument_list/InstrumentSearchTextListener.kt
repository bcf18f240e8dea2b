package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

// Изменение текста поиска в InstrumentListScreen; передаётся во viewModel, если она есть.
internal class InstrumentSearchTextListener(
    private val viewModel: InstrumentListViewModel?
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        // When viewModel is null, the text change is dropped without any error.
        viewModel?.onSearchTextChanged(text)
    }
}
