/*
 * Builds an account details request carrying the given request id; unlike most factories here, it
 * writes nothing to the client request cache.
 */
package ru.alrevo.mobile.tradingplatform.repository

import ru.alrevo.mobile.tradingplatform.network.request.WSRequest

internal object AccountDetailsRequestFactory : (Long) -> WSRequest {
    override fun invoke(requestId: Long) = WSRequest.AccountDetails(requestId)
}
