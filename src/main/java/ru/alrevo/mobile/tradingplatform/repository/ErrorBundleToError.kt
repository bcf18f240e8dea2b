/*
 * Pulls the TradingServiceError out of an ErrorBundle and drops the request it was paired with.
 */
package ru.alrevo.mobile.tradingplatform.repository

import ru.alrevo.mobile.tradingplatform.domain.entity.TradingServiceError
import ru.alrevo.mobile.tradingplatform.repository.TradingServiceImpl.ErrorBundle

private object ErrorBundleToError : (ErrorBundle) -> TradingServiceError {
    override fun invoke(it: ErrorBundle) = it.error
}
