/*
 * Click handler that asks the view model to select Confidence.VIEW_ALL; with a null view model it
 * does nothing.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main

import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.SignalCenterViewModel

internal class SelectAllFilterAction(
    private val viewModel: SignalCenterViewModel?
) : () -> Unit {
    override fun invoke() {
        viewModel?.selectFilter(Confidence.VIEW_ALL)
    }
}
