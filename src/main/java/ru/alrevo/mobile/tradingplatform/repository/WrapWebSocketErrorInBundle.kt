package ru.alrevo.mobile.tradingplatform.repository

import ru.alrevo.mobile.tradingplatform.network.error.WebSocketServiceError
import ru.alrevo.mobile.tradingplatform.repository.mapper.tradingservice.toDomainModel

/**
 * Maps the socket error to its domain form; the bundle carries no request.
 */
private object WrapWebSocketErrorInBundle : (WebSocketServiceError) -> TradingServiceImpl.ErrorBundle {
    override fun invoke(it: WebSocketServiceError) = TradingServiceImpl.ErrorBundle(request = null, error = it.toDomainModel())
}
