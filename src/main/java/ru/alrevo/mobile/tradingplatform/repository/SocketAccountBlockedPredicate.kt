/*
 * Tests whether an ErrorBundle carries the socket account-blocked error, regardless of which
 * request, if any, produced it.
 */
package ru.alrevo.mobile.tradingplatform.repository

import ru.alrevo.mobile.tradingplatform.domain.entity.TradingServiceError

private object SocketAccountBlockedPredicate : (TradingServiceImpl.ErrorBundle) -> Boolean {
    override fun invoke(it: TradingServiceImpl.ErrorBundle) = it.error is TradingServiceError.SocketAccountBlockedError
}
