/*
 * Builds a tick unsubscription request for the fixed instrument and the given request id, without
 * caching it.
 */
package ru.alrevo.mobile.tradingplatform.repository

import ru.alrevo.mobile.tradingplatform.network.request.WSRequest

internal class UnsubscribeTickRequestFactory(private val instrumentId: String) : (Long) -> WSRequest {
    override fun invoke(requestId: Long): WSRequest = WSRequest.TickUnsubscribe(requestId, instrumentId)
}
