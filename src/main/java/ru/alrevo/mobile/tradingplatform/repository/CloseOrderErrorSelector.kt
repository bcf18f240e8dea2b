/*
 * Returns the TradingServiceError carried by an ErrorBundle, whatever request it came from.
 */
package ru.alrevo.mobile.tradingplatform.repository

import ru.alrevo.mobile.tradingplatform.domain.entity.TradingServiceError

private object CloseOrderErrorSelector : (TradingServiceImpl.ErrorBundle) -> TradingServiceError {
    override fun invoke(it: TradingServiceImpl.ErrorBundle) = it.error
}
