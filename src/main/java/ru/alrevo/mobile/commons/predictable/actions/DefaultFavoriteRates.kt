/*
 * Seeds favourite symbols once. performExpression is true until a marker key exists in shared
 * preferences. performAction writes that marker and inserts five favourite symbols through the
 * Room database's favourite symbol DAO.
 */
package ru.alrevo.mobile.commons.predictable.actions

import ru.alrevo.mobile.commons.SharedPreferencesUtil
import ru.alrevo.mobile.commons.predictable.PredictableAction
import ru.alrevo.mobile.db.RoomDb
import ru.alrevo.mobile.db.favorite.symbol.FavoriteSymbol

class DefaultFavoriteRates(private val roomDb: RoomDb, private val shPreferences: SharedPreferencesUtil) : PredictableAction {

    private val DEFAULT_FAVORITE_RATES = "default_favorite_rates"

    override fun performExpression(): Boolean {
        return !shPreferences.has(DEFAULT_FAVORITE_RATES)
    }

    override fun performAction() {
       // Because the marker is written first, every later check of performExpression returns
       // false.
       shPreferences.save(DEFAULT_FAVORITE_RATES, "applied")

        val defaultFavorites = mutableListOf<FavoriteSymbol>()
        // The first four symbols share one number; BTCUSD uses a different one.
        defaultFavorites.add(FavoriteSymbol("EURRUB", 2131690008))
        defaultFavorites.add(FavoriteSymbol("EURUSD", 2131690008))
        defaultFavorites.add(FavoriteSymbol("USDRUB", 2131690008))
        defaultFavorites.add(FavoriteSymbol("GBPUSD", 2131690008))
        defaultFavorites.add(FavoriteSymbol("BTCUSD", 2131689760))

        roomDb.favoriteSymbolDao().insertAll(defaultFavorites)
    }

}
