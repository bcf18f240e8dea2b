/*
 * Maps each WebSocket error response to a TradingServiceError and reacts on the view model. Bad
 * stop-loss and bad take-profit levels share the SL/TP event, and an incorrect price for the order
 * type posts the price event. Any other error becomes snackbar text through the MT4 message
 * lookup.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import base.Event

import kotlinx.coroutines.flow.FlowCollector

import ru.alrevo.mobile.tradingplatform.domain.entity.TradingServiceError
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse
import ru.alrevo.mobile.tradingplatform.repository.mapper.tradingservice.toDomainModel

internal class TradingErrorCollector(
    private val viewModel: TradingMT5ViewModel
) : FlowCollector<WSResponse.Error> {
    override suspend fun emit(value: WSResponse.Error) {
        // Converted with a null first argument and the shared calendar provider.
        val error: TradingServiceError = value.toDomainModel(null, calendarProvider)
        when (error) {
            is TradingServiceError.BadStopLossLevel -> {
                viewModel.errorRequestSLTPEvent.postValue(Event(Unit))
                viewModel.showLoader(false)
            }

            is TradingServiceError.BadTakeProfitLevel -> {
                viewModel.errorRequestSLTPEvent.postValue(Event(Unit))
                viewModel.showLoader(false)
            }

            is TradingServiceError.IncorrectPriceForSelectedOrderType -> {
                viewModel.errorRequestPriceEvent.postValue(Event(Unit))
                viewModel.showLoader(false)
            }

            else -> {
                // When the lookup returns null, no snackbar appears and the loader stays visible.
                viewModel.handleErrorsUseCase.getErrorMessageMT4(error)?.also {
                    viewModel.showSnackbarMessage(it)
                    viewModel.showLoader(false)
                }
            }
        }
    }
}
