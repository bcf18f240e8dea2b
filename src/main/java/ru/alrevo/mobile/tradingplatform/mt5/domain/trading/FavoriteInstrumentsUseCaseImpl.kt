/*
 * Delegates favourite-instrument storage to a repository, adding only the toggle rule and a
 * list-to-set conversion on bulk update. Every method reads or writes through the repository at
 * once, so no state is held here.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import javax.inject.Inject

import ru.alrevo.mobile.tradingplatform.mt5.data.FavoriteInstrumentsRepository

class FavoriteInstrumentsUseCaseImpl @Inject constructor(
    private val favoriteInstrumentsRepository: FavoriteInstrumentsRepository
): FavoriteInstrumentsUseCase {

    override fun getAllFavoriteInstrumentsIds(): Set<String> {
        return favoriteInstrumentsRepository.getAllFavoriteInstrumentsIds()
    }

    /**
     * Toggles membership: an id already present is removed, otherwise it is added, and the set the
     * repository returns is passed back as the result.
     */
    override fun updateFavoriteInstrument(instrumentId: String): Set<String> {
        val favoriteInstruments = favoriteInstrumentsRepository.getAllFavoriteInstrumentsIds()
        return if (favoriteInstruments.contains(instrumentId)) {
            favoriteInstrumentsRepository.removeInstrument(instrumentId)
        } else {
            favoriteInstrumentsRepository.addInstrument(instrumentId)
        }
    }

    override fun updateFavoriteInstruments(instrumentsIds: List<String>) {
        return favoriteInstrumentsRepository.updateFavoriteInstruments(instrumentsIds.toSet())
    }

    override fun clear() {
        return favoriteInstrumentsRepository.clear()
    }
}
