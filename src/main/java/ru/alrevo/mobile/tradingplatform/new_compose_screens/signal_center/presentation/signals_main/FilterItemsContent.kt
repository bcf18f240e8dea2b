/*
 * Draws one Confidence filter chip. The chip is marked selected when the UI state's selected set
 * contains that confidence, and clicking it passes the confidence to the view model.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main

import androidx.compose.runtime.Composable
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.SignalCenterViewModel

@Composable
fun ConfidenceChip(
    confidence: Confidence,
    uiState: SignalsMainUiState,
    viewModel: SignalCenterViewModel?,
) {
    // With a null viewModel, clicking the chip does nothing.
    SignalFilterItem(
        confidence = confidence,
        isSelected = uiState.selectedConfidence.contains(confidence),
        onClick = SelectFilterAction(
            viewModel = viewModel,
            filter = confidence,
        )
    )
}
