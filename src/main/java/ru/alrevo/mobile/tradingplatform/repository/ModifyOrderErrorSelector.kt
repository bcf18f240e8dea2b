/*
 * Returns an ErrorBundle's error and drops the request that the error was paired with.
 */
package ru.alrevo.mobile.tradingplatform.repository

import ru.alrevo.mobile.tradingplatform.domain.entity.TradingServiceError
import ru.alrevo.mobile.tradingplatform.repository.TradingServiceImpl.ErrorBundle

private object ModifyOrderErrorSelector : (ErrorBundle) -> TradingServiceError {
    override fun invoke(it: ErrorBundle) = it.error
}
