package ru.alrevo.mobile.tradingplatform.mt5.data

/**
 * Provides trading instruments ids, which be in favorite
 */
interface FavoriteInstrumentsRepository {

    /**
     * Returns saved favorite trading instruments ids
     */
    fun getAllFavoriteInstrumentsIds(): Set<String>

    /**
     * Adds trading instrument to favorites
     *
     * @param instrumentId - id to favorite
     * @return full set favorite instruments ids
     */
    fun addInstrument(instrumentId: String): Set<String>

    /**
     * Removes trading instrument from favorites
     *
     * @param instrumentId - id to unfavorite
     * @return full set favorite instruments ids
     */
    fun removeInstrument(instrumentId: String): Set<String>

    /**
     * Updates favorites instruments
     *
     * @param instrumentsIds - new set favorite instruments ids
     */
    fun updateFavoriteInstruments(instrumentsIds: Set<String>)


    /**
     * clear favorites instruments
     */
    fun clear()
}
