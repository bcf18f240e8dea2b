package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.SignalCenterViewModel

private class FilterItemsContent(
    private val items: List<Confidence>,
    private val uiState: SignalsMainUiState,
    private val viewModel: SignalCenterViewModel?,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Active means this item is in the selected set. The click handler is built anew on each
        // recomposition and bound to this item.
        SignalFilterItem(
            confidence = item,
            isSelected = uiState.selectedConfidence.contains(item),
            onClick = SelectFilterAction(
                viewModel = viewModel,
                filter = item,
            )
        )
    }
}
