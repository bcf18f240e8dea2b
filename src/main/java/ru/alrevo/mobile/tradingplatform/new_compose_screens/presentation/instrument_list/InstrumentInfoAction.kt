/*
 * Opens the details screen for an instrument by notifying the optional view model, then navigating
 * through the fragment's nav controller with navigateSafe.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import androidx.navigation.fragment.findNavController

import ru.alrevo.common.extensions.navigateSafe

class InstrumentInfoAction(
    private val viewModel: InstrumentListViewModel?,
    private val fragment: InstrumentListFragment
): (String) -> Unit {
    override fun invoke(name: String) {
        viewModel?.onInstrumentInfoClicked()
        fragment.findNavController().navigateSafe(
            InstrumentListFragmentDirections
                .actionMT5InstrumentSelectFragmentToMT5InstrumentDetailsFragment(
                    instrumentId = name,
                    instrumentName = name
                )
        )
    }
}
