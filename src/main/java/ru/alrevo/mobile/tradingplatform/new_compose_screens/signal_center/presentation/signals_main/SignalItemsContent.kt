package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data.SignalsResponse
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.SignalCenterViewModel

@Composable
fun SignalCard(
    signal: SignalsResponse.Signal,
    finishFlowCallback: (SignalsResponse.Signal) -> Unit,
    model: SignalCenterViewModel?,
    showBottomSheetDialog: MutableState<Boolean>
) {
    // onClickFillOrder is remembered per callback and signal, so it stays the same instance across
    // recompositions until either changes. onClickSignalItem is built anew on every recomposition.
    SignalItem(
        signal = signal,
        onClickSignalItem = SelectSignalAndShowSheet(
            viewModel = model,
            signal = signal,
            showBottomSheetDialog = showBottomSheetDialog,
        ),
        onClickFillOrder = remember(finishFlowCallback, signal) {
            FinishFlowAction(
                finishFlowCallback = finishFlowCallback,
                signal = signal,
            )
        },
    )
}
