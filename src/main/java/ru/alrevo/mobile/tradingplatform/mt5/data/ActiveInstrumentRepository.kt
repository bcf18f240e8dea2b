/*
 * Contract for reading and storing the currently active instrument id.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data

interface ActiveInstrumentRepository {
    fun getActiveInstrumentId(): String
    fun updateActiveInstrumentId(id: String)
}
