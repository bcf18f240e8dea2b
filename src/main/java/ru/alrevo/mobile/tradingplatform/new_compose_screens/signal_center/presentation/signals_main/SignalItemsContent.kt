package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data.SignalsResponse
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.SignalCenterViewModel

private class SignalItemsContent(
    private val items: List<SignalsResponse.Signal>,
    private val finishFlowCallback: (SignalsResponse.Signal) -> Unit,
    private val viewModel: SignalCenterViewModel?,
    private val showBottomSheetDialog: MutableState<Boolean>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must lie within items.
        val signal = items[index]

        // onIdeaClick is remembered per callback and signal, so it stays the same instance across
        // recompositions until either changes. onClickDetail is built anew on every recomposition.
        SignalItem(
            signal = signal,
            onClickDetail = SelectSignalAndShowSheet(
                viewModel = viewModel,
                signal = signal,
                showBottomSheetDialog = showBottomSheetDialog,
            ),
            onIdeaClick = remember(finishFlowCallback, signal) {
                FinishFlowAction(
                    finishFlowCallback = finishFlowCallback,
                    signal = signal,
                )
            },
        )
    }
}
