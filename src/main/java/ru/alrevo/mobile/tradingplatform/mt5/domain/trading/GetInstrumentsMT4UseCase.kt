/*
 * Declares MT4 instrument access: symbols for a trading account type, fetched fresh unless
 * fromCache is set, instrument groups, and cache clearing.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.network.response.InstrumentGroupsResponse
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse

interface GetInstrumentsMT4UseCase {

    suspend fun getInstruments(
        accountType: TradingAccountType,
        fromCache: Boolean = false,
    ): List<WSResponse.Symbol>

    suspend fun getInstrumentsGroups(): List<InstrumentGroupsResponse.Group>

    fun clearCache()
}
