/*
 * Forwards a selected instrument name to the view model, or does nothing without one.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

class InstrumentSelectedAction(private val viewModel: InstrumentListViewModel?): (String) -> Unit {
    override fun invoke(it: String) {
        viewModel?.onInstrumentSelected(it)
    }
}
