package ru.alrevo.mobile.tradingplatform.repository

import ru.alrevo.mobile.tradingplatform.network.response.WSResponse
import ru.alrevo.mobile.tradingplatform.repository.mapper.tradingservice.toDomainModel

/**
 * Maps an ErrorOld response to a domain error; the bundle carries no request.
 */
private object WrapErrorOldInBundle : (WSResponse.ErrorOld) -> TradingServiceImpl.ErrorBundle {
    override fun invoke(it: WSResponse.ErrorOld) = TradingServiceImpl.ErrorBundle(request = null, error = it.toDomainModel())
}
