/*
 * Wraps a bare TradingServiceError in an ErrorBundle with a null request, so request-type
 * predicates never match it.
 */
package ru.alrevo.mobile.tradingplatform.repository

import ru.alrevo.mobile.tradingplatform.domain.entity.TradingServiceError

private object WrapErrorInBundle : (TradingServiceError) -> TradingServiceImpl.ErrorBundle {
    override fun invoke(it: TradingServiceError) = TradingServiceImpl.ErrorBundle(request = null, error = it)
}
