/*
 * Handles a tapped instrument name by notifying the optional list view model, then always setting
 * the fragment's active trading instrument.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

class InstrumentClickedAction(
    private val viewModel: InstrumentListViewModel?,
    private val fragment: InstrumentListFragment
): (String) -> Unit {
    override fun invoke(it: String) {
        viewModel?.onInstrumentClicked(it)
        fragment.tradingMT5ViewModel.updateActiveInstrument(it)
    }
}
