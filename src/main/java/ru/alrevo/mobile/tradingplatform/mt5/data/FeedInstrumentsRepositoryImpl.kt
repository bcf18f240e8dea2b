/*
 * Stores the Feed tab instrument list as one JSON string in default shared preferences. A Moshi
 * adapter for List<FeedInstrument> is built once and then encodes the list on update and decodes
 * it on read.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject
import ru.alrevo.mobile.tradingplatform.di.ApplicationContext
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.FeedInstrument

class FeedInstrumentsRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val moshi: Moshi
) : FeedInstrumentsRepository {

    companion object {
        private const val PREF_KEY_FEED_INSTRUMENTS = "feed_instruments"
    }

    private val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Moshi needs the parameterized type to keep the list's element type, which generics otherwise
     * erase at runtime.
     */
    private val instrumentListType = Types.newParameterizedType(
        List::class.java,
        FeedInstrument::class.java
    )
    private val adapter: JsonAdapter<List<FeedInstrument>> = moshi.adapter(instrumentListType)

    override fun getFeedInstruments(): List<FeedInstrument> {
        var list: List<FeedInstrument> = emptyList()
        val json = preferences.getString(PREF_KEY_FEED_INSTRUMENTS, "")
        // An absent or empty entry skips parsing and returns the empty list. A JSON null literal
        // makes fromJson return null, which also leaves the empty list.
        if (!json.isNullOrEmpty()) {
            adapter.fromJson(json)?.let {
                list = it
            }
        }
        return list
    }

    override fun updateFeedInstruments(instruments: List<FeedInstrument>) {
        preferences.edit {
            putString(PREF_KEY_FEED_INSTRUMENTS, adapter.toJson(instruments))
        }
    }
}
