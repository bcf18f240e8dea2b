/*
 * Wraps a TradingServiceError in an Error result, so a service failure is carried as one of the
 * order-open outcome values.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.mobile.tradingplatform.domain.entity.TradingServiceError
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderOpenResult

private object TradingMainViewModelOrderOpeningResultSource5 : (TradingServiceError) -> OrderOpenResult.Error {
    override fun invoke(error: TradingServiceError): OrderOpenResult.Error = OrderOpenResult.Error(error)
}
