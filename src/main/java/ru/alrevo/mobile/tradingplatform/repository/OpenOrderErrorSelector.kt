/*
 * Returns an ErrorBundle's error and drops the request paired with it.
 */
package ru.alrevo.mobile.tradingplatform.repository

import ru.alrevo.mobile.tradingplatform.domain.entity.TradingServiceError
import ru.alrevo.mobile.tradingplatform.repository.TradingServiceImpl.ErrorBundle

private object OpenOrderErrorSelector : (ErrorBundle) -> TradingServiceError {
    override fun invoke(it: ErrorBundle) = it.error
}
