/*
 * Extracts the TradingServiceError from an ErrorBundle and drops the request it was paired with.
 */
package ru.alrevo.mobile.tradingplatform.repository

import ru.alrevo.mobile.tradingplatform.domain.entity.TradingServiceError

private object BundleErrorSelector : (TradingServiceImpl.ErrorBundle) -> TradingServiceError {
    override fun invoke(it: TradingServiceImpl.ErrorBundle) = it.error
}
