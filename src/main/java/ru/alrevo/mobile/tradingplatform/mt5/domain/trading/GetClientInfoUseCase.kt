/*
 * Contract for loading the client information response, suspending until it arrives.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import ru.alrevo.mobile.tradingplatform.mt5.data.response.ClientInfoResponse

interface GetClientInfoUseCase {
    suspend fun getClientInfo():ClientInfoResponse
}
