/*
 * Keeps favourite instrument ids as one string set in default shared preferences. Add and remove
 * read the current set, build a new set from it, write that set back and return it to the caller.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import javax.inject.Inject
import ru.alrevo.mobile.tradingplatform.di.ApplicationContext

class FavoriteInstrumentsRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : FavoriteInstrumentsRepository {

    companion object {
        private const val PREF_KEY_FAVORITE_INSTRUMENTS_IDS = "favorite_instruments_ids"
    }

    private val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    override fun getAllFavoriteInstrumentsIds(): Set<String> {
        // A missing key yields an empty set rather than null, so callers never need a null check.
        return preferences.getStringSet(PREF_KEY_FAVORITE_INSTRUMENTS_IDS, null)
            ?: emptySet()
    }

    override fun addInstrument(instrumentId: String): Set<String> {
        // Set plus creates a new set, so the instance returned by getStringSet is left unmodified.
        // Adding an id that is already present leaves the contents unchanged.
        val updatedFavorites = getAllFavoriteInstrumentsIds() + instrumentId
        preferences.edit { putStringSet(PREF_KEY_FAVORITE_INSTRUMENTS_IDS, updatedFavorites) }
        return updatedFavorites
    }

    override fun removeInstrument(instrumentId: String): Set<String> {
        val updatedFavorites = getAllFavoriteInstrumentsIds() - instrumentId
        preferences.edit { putStringSet(PREF_KEY_FAVORITE_INSTRUMENTS_IDS, updatedFavorites) }
        return updatedFavorites
    }

    override fun updateFavoriteInstruments(instrumentsIds: Set<String>) {
        preferences.edit { putStringSet(PREF_KEY_FAVORITE_INSTRUMENTS_IDS, instrumentsIds) }
    }

    override fun clear() {
        // Putting a null string removes the key, so later reads fall back to an empty set.
        preferences.edit { putString(PREF_KEY_FAVORITE_INSTRUMENTS_IDS, null) }
    }
}
