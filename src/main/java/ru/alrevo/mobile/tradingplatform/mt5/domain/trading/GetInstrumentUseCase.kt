/*
 * Declares lookup of a single instrument's Symbol by its string id.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import com.lanralor.cpp.mobile.v2.Symbol

// ----- mt5 instruments ----- //

interface GetInstrumentUseCase {

    suspend fun getInstrument(instrumentId: String): Symbol
}
