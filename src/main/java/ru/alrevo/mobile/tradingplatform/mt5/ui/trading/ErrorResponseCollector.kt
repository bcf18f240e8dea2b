/*
 * Turns each server ErrorResponse into a UI reaction on the view model, chosen by its MT5 error
 * code. Three codes post a dedicated price event, a dedicated SL/TP event, or a market-closed
 * snackbar. Any other code is mapped to snackbar text unless its message contains the suppressed
 * netting closed-position failure. The loader is hidden only when a reaction actually fires.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import base.Event

import com.lanralor.cpp.mobile.v2.ErrorResponse

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorResponseCollector(private val viewModel: TradingMT5ViewModel) : FlowCollector<ErrorResponse> {
    override suspend fun emit(value: ErrorResponse) {
        when (value.mt5ErrorCode) {
            10015 -> {
                viewModel.errorRequestPriceEvent.postValue(Event(Unit))
                viewModel.showLoader(false)
            }

            10018 -> {
                val instrument = viewModel.activeInstrumentInfo
                if (instrument != null) {
                    // If no instrument is active or the use case returns null, nothing is shown
                    // and the loader stays as it was.
                    viewModel.handleErrorsUseCase.getMarketClosedErrorMessage(
                        instrument
                    )?.also {
                        viewModel.showSnackbarMessage(it)
                        viewModel.showLoader(false)
                    }
                }
            }

            10016 -> {
                viewModel.errorRequestSLTPEvent.postValue(Event(Unit))
                viewModel.showLoader(false)
            }

            else -> {
                if (!value.message.contains(
                        "Failed to run ClosedPositionListRequest for netting account"
                    )  // Эту ошибку сервера пользователю не показываем
                ) {
                    viewModel.handleErrorsUseCase.getErrorMessageMT5(value.mt5ErrorCode)?.also {
                        viewModel.showSnackbarMessage(it)
                        viewModel.showLoader(false)
                    }
                }
            }
        }
    }
}
