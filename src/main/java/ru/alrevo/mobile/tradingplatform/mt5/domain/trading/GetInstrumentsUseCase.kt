/*
 * Contract for loading instruments; fromCache is false unless callers pass true.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument

interface GetInstrumentsUseCase {
    suspend fun getInstruments(fromCache: Boolean = false): List<Instrument>
}
