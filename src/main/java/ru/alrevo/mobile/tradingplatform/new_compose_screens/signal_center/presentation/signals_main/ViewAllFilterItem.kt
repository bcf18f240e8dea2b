/*
 * Draws the view-all filter chip with the same SignalFilterItem the per-confidence chips use. The
 * chip is selected when the selected set holds Confidence.VIEW_ALL, and clicking it selects
 * VIEW_ALL through the view model.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main

import androidx.compose.runtime.Composable
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.SignalCenterViewModel

@Composable
fun SignalsFilterHeader(
    uiState: SignalsMainUiState,
    viewModel: SignalCenterViewModel?,
) {
    SignalFilterItem(
        confidence = Confidence.VIEW_ALL,
        isSelected = uiState.selectedConfidence.contains(Confidence.VIEW_ALL),
        onClick = SelectAllFilterAction(
            viewModel = viewModel,
        )
    )
}
