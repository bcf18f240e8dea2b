/*
 * Builds a chart request for one instrument and point count, then stores it in the service's
 * client request cache under its request id. The domain time frame is turned into its network form
 * along the way.
 */
package ru.alrevo.mobile.tradingplatform.repository

import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.network.request.WSRequest
import ru.alrevo.mobile.tradingplatform.repository.mapper.millisToSeconds
import ru.alrevo.mobile.tradingplatform.repository.mapper.instrument.toNetworkModel

internal class InstrumentChartRequestFactory(
    private val instrumentId: String,
    private val timeFrame: InstrumentTimeFrame,
    private val createdUpTo: Long,
    private val pointCount: Int,
    private val service: TradingServiceImpl
) : (Long) -> WSRequest {
    /**
     * createdUpTo is treated here as milliseconds and sent in seconds. pointCount is passed
     * through unchanged.
     */
    override fun invoke(requestId: Long): WSRequest =
        WSRequest.Chart(
            requestId,
            instrumentId,
            timeFrame.toNetworkModel(),
            createdUpTo.millisToSeconds(),
            pointCount
        ).also { service.clientRequestsCache.put(requestId, it) }
}
