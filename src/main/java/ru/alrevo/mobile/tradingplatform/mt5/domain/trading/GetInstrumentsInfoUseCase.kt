/*
 * Declares batch lookup of instrument info by a set of ids, returning only enabled entries by
 * default, plus cache clearing.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import ru.alrevo.mobile.tradingplatform.network.response.InstrumentInfoResponse

interface GetInstrumentsInfoUseCase {

    suspend fun getInstrumentsInfo(
        instrumentIds: Set<String>,
        isOnlyEnabled: Boolean = true,
    ): List<InstrumentInfoResponse>

    fun clearCache()
}
