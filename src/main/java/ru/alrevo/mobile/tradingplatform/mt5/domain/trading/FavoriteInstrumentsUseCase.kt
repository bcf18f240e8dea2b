/*
 * Contract for reading, toggling, bulk replacing and clearing the set of favourite instrument ids.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

interface FavoriteInstrumentsUseCase {

    fun getAllFavoriteInstrumentsIds(): Set<String>

    fun updateFavoriteInstrument(instrumentId: String): Set<String>

    fun updateFavoriteInstruments(instrumentsIds: List<String>)

    fun clear()
}
