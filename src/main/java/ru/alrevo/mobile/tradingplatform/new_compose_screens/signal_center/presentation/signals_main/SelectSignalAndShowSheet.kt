/*
 * Click handler for a signal: it hands the signal to the view model as the detail, then sets the
 * shared sheet flag to true.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main

import androidx.compose.runtime.MutableState
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data.SignalsResponse
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.SignalCenterViewModel

internal class SelectSignalAndShowSheet(
    private val viewModel: SignalCenterViewModel?,
    private val signal: SignalsResponse.Signal,
    private val showBottomSheetDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel?.setSignalDetail(signal)
        // The flag is set to true even when viewModel is null.
        showBottomSheetDialog.value = true
    }
}
