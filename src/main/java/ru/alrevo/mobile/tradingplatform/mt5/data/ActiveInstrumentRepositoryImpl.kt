/*
 * Keeps the active instrument id in the app's default shared preferences and returns EURUSD until
 * an id has been stored.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data

import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import javax.inject.Inject
import ru.alrevo.mobile.tradingplatform.di.ApplicationContext

/**
 * Repository for active instrument
 */
@Suppress("SpellCheckingInspection")
class ActiveInstrumentRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context
): ActiveInstrumentRepository {

    companion object {
        private const val PREF_KEY_ACTIVE_INSTRUMENT_ID = "active_instrument_id"
    }

    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * getString returns null only when the key has never been written, so the elvis operator
     * supplies the fallback id.
     */
    override fun getActiveInstrumentId() = preferences.getString(PREF_KEY_ACTIVE_INSTRUMENT_ID, null)
        ?: "EURUSD"

    override fun updateActiveInstrumentId(id: String) {
        // The androidx edit extension uses apply by default, so the new value is visible at once
        // but reaches disk asynchronously.
        preferences.edit {
            putString(PREF_KEY_ACTIVE_INSTRUMENT_ID, id)
        }
    }
}
