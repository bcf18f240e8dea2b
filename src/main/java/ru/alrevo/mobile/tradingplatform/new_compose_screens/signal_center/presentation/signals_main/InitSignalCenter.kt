/*
 * Starts the signal centre's view model by handing it the MT5 trading view model; because the
 * function suspends, it must be called from a coroutine.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main

import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TradingMT5ViewModel
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.SignalCenterViewModel

suspend fun initSignalCenter(
    viewModel: SignalCenterViewModel,
    tradingViewModel: TradingMT5ViewModel
) {
    viewModel.onInit(tradingViewModel)
}
