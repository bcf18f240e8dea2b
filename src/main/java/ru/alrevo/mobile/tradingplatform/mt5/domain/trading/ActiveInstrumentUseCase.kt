/*
 * Contract for reading and replacing the identifier of the currently active instrument.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

interface ActiveInstrumentUseCase {
    fun getActiveInstrumentId(): String

    fun updateActiveInstrumentId(id: String)
}
