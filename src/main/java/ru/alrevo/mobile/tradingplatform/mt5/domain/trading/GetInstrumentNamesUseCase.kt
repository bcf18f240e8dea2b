/*
 * Contract for loading instrument names, either freshly or from a cache that clearCache empties.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.InstrumentName

interface GetInstrumentNamesUseCase {
    suspend fun getInstrumentNames(
        fromCache: Boolean = false,
        isMt5StocksEnabled: Boolean,
    ): List<InstrumentName>

    fun clearCache()
}
