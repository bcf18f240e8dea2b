/*
 * Click handler bound to one Confidence, which it passes to the view model's selectFilter when
 * invoked; a null view model makes it do nothing.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main

import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.SignalCenterViewModel

internal class SelectFilterAction(
    private val viewModel: SignalCenterViewModel?,
    private val filter: Confidence
) : () -> Unit {
    override fun invoke() {
        viewModel?.selectFilter(filter)
    }
}
