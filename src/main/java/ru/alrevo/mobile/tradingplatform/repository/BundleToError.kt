/*
 * Maps an ErrorBundle to its TradingServiceError alone, discarding the request field stored beside
 * it.
 */
package ru.alrevo.mobile.tradingplatform.repository

import ru.alrevo.mobile.tradingplatform.domain.entity.TradingServiceError

private object BundleToError : (TradingServiceImpl.ErrorBundle) -> TradingServiceError {
    override fun invoke(it: TradingServiceImpl.ErrorBundle) = it.error
}
