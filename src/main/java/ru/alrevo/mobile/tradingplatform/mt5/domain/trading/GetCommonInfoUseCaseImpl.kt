/*
 * Implements GetCommonInfoUseCase by calling the MT5 web socket client on the IO dispatcher and
 * returning its CommonResponse unchanged, with no caching.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import com.lanralor.cpp.mobile.v2.CommonResponse

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient

internal class GetCommonInfoUseCaseImpl @Inject constructor(
    private val mT5WebSocketClient: MT5WebSocketClient
) : GetCommonInfoUseCase {
    override suspend fun getInfo(): CommonResponse {
        // Any exception from the client reaches the caller.
        return withContext(Dispatchers.IO) {
            mT5WebSocketClient.getCommonInfo()
        }
    }
}
