/*
 * Combines in-memory MemoryStore tables for instruments, quotation ticks and tick states with id
 * lists for the active, selected and favorite instruments kept in SharedPreferences. The three
 * relays are seeded from preferences at construction. Each mutator writes the new value to
 * preferences before emitting it on its relay, which keeps the stored copy and the relay in step.
 * Favorite reads are filtered against the instruments that are currently enabled.
 */
package ru.alrevo.mobile.tradingplatform.storage.instrument

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import javax.inject.Inject
import ru.alrevo.mobile.tradingplatform.di.ApplicationContext
import ru.alrevo.mobile.tradingplatform.storage.MemoryStore
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick
import ru.alrevo.mobile.tradingplatform.storage.entity.TickState

private const val PREF_KEY_SELECTED_INSTRUMENT_IDS = "trading_selected_instrument_ids"
private const val PREF_KEY_FAVORITES_INSTRUMENT_IDS = "trading_favorites_instrument_ids"
private const val PREF_KEY_ACTIVE_INSTRUMENT_ID = "trading_active_instrument_id"
private const val DEFAULT_ACTIVE_INSTRUMENT_ID = "EURUSD"

/**
 * Persistence for all trading related entities.
 */
class InstrumentPersistenceImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : InstrumentPersistence {

    /**
     * Preference keys for the active id and for the selected and favorite id lists, which are
     * stored joined by ;;.
     */
    companion object {
        private const val KEY_SELECTED_INSTRUMENT = "trading_active_instrument_id"
        private const val KEY_MULTI_SELECTED_INSTRUMENT = "trading_selected_instrument_ids"
        private const val KEY_FAVORITES_INSTRUMENT = "trading_favorites_instrument_ids"
    }

    /**
     * Holds one instrument per id; the tick and tick-state stores below are likewise keyed by
     * instrument id.
     */
    private val instrumentListStore =
        MemoryStore.createWithUniqueConstraint<Instrument> { it.id }

    private val quotationTickStore =
        MemoryStore.createWithUniqueConstraint<QuotationTick> { it.instrumentId }

    private val ticksStatusStore =
        MemoryStore.createWithUniqueConstraint<TickState> { it.instrumentId }

    /**
     * This property must stay declared before the relays. Property initializers run in order, and
     * the relays' defaults call the prefsRead functions, which use preferences.
     */
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    // Rx bindings

    private val activeInstrumentId = BehaviorRelay.createDefault(prefsReadActiveInstrumentId().toOptional())

    private val selectedInstrumentIds: BehaviorRelay<Set<String>> =
        BehaviorRelay.createDefault(prefsReadSelectedInstrumentList())

    private val favoritesInstrumentIds: BehaviorRelay<Set<String>> =
        BehaviorRelay.createDefault(prefsReadFavoritesInstrumentList())

    // methods

    override fun replaceInstrumentList(instruments: List<Instrument>) {
        // An empty list throws IllegalArgumentException; deleteInstrumentList is the way to clear
        // the catalogue. The delete and the insert run inside one inTransaction block on the
        // store.
        require(instruments.isNotEmpty()) { "refusing to replace with empty instrument list. Use delete if you want to delete all instruments" }
        instrumentListStore.inTransaction {
            deleteAll()
            insertOrReplace(instruments)
        }
    }

    override fun deleteInstrumentList() {
        instrumentListStore.deleteAll()
    }

    /**
     * With enabledOnly set to false the predicate always passes, so every stored instrument is
     * returned.
     */
    override fun instrumentList(enabledOnly: Boolean) =
        instrumentListStore.selectLive { if (enabledOnly) it.isEnabled else true }

    override fun instrumentListSync(enabledOnly: Boolean) =
        instrumentListStore.select { if (enabledOnly) it.isEnabled else true }

    /**
     * Example: for ids {A, B} where only A is enabled, the result is [A] when enabledOnly is true
     * and [A, B] otherwise. Ids that are not in the store are simply absent.
     */
    override fun instrumentListSync(ids: Set<String>, enabledOnly: Boolean) =
        instrumentListStore.select { if (enabledOnly) it.isEnabled && it.id in ids else it.id in ids }

    override fun instrumentList(ids: Set<String>) =
        instrumentListStore.selectLive { it.id in ids }

    /**
     * Emits None while no instrument with this id is stored, and Some once one appears.
     */
    override fun instrument(id: String): Observable<Optional<Instrument>> =
        instrumentListStore.selectLive { it.id == id }.map { it.firstOrNull().toOptional() }

    override fun instrumentSync(id: String) =
        instrumentListStore.select { it.id == id }.firstOrNull()

    override fun allInstrumentIds(): Observable<Set<String>> =
        instrumentListStore.selectLive().map { list -> list.mapTo(mutableSetOf()) { it.id } }

    override fun allEnabledInstrumentIdsSync() =
        instrumentListStore.select { it.isEnabled }.mapTo(mutableSetOf()) { it.id }

    override fun replaceQuotationTick(quotation: QuotationTick) {
        quotationTickStore.insertOrReplace(quotation)
    }

    override fun quotationTick(instrumentId: String): Observable<Optional<QuotationTick>> =
        quotationTickStore.selectLive { it.instrumentId == instrumentId }.map { it.firstOrNull().toOptional() }

    override fun replaceTickState(state: TickState) {
        ticksStatusStore.insertOrReplace(state)
    }

    /**
     * Returns a synchronous snapshot wrapped in Optional, which is None when no state has been
     * stored for the instrument.
     */
    override fun ticksState(instrumentId: String) =
        ticksStatusStore.select { it.instrumentId == instrumentId }.firstOrNull().toOptional()

    override fun activeInstrumentId(): Observable<Optional<String>> =
        activeInstrumentId

    /**
     * The relay always holds a value, so the result depends only on its Optional content.
     */
    override fun activeInstrumentIdSync(): String? =
        activeInstrumentId.value?.toNullable()

    override fun replaceSelectedInstrumentList(instrumentIds: Set<String>) {
        // Preferences are written before the relay emits, so the persisted list is already updated
        // when subscribers react.
        prefsWriteSelectedInstrumentList(instrumentIds)
        selectedInstrumentIds.accept(instrumentIds)
    }

    override fun addToSelectedInstrumentList(instrumentIds: Set<String>) {
        // The !! holds because the relay is created with a default and only ever receives sets.
        // Set union drops duplicates: {A} + {A, B} gives {A, B}.
        val listWithInstrument = selectedInstrumentIds.value!! + instrumentIds
        prefsWriteSelectedInstrumentList(listWithInstrument)
        selectedInstrumentIds.accept(listWithInstrument)
    }

    override fun deleteFromSelectedInstrumentList(instrumentId: String) {
        // Removing an id that is not present leaves the set unchanged, but the set is still
        // rewritten and re-emitted.
        val listWithoutInstrument = selectedInstrumentIds.value!! - instrumentId
        prefsWriteSelectedInstrumentList(listWithoutInstrument)
        selectedInstrumentIds.accept(listWithoutInstrument)
    }

    override fun selectedInstrumentList(): Observable<Set<String>> =
        selectedInstrumentIds

    override fun setActiveInstrumentId(instrumentId: String) {
        prefsWriteActiveInstrumentId(instrumentId)
        activeInstrumentId.accept(instrumentId.toOptional())
    }

    override fun selectedInstrumentListSync(): Set<String> =
        selectedInstrumentIds.value!!

    /**
     * Each emission is filtered against a fresh snapshot of enabled ids. A new value is emitted
     * only when the favorites relay changes, not when the instrument list changes. Example:
     * favorites {A, B} with only A enabled emits {A}.
     */
    override fun favoriteIds(): Observable<Set<String>> =
        favoritesInstrumentIds.map { it.filter { fav -> fav in allEnabledInstrumentIdsSync() }.toSet() }

    /**
     * The filter only affects what is returned; the stored favorites keep ids of disabled or
     * unknown instruments.
     */
    override fun favoritesIdsSync() =
        favoritesInstrumentIds.value!!.filter { allEnabledInstrumentIdsSync().contains(it) }.toSet()

    override fun addToFavorites(instrumentId: String) {
        val favoritesWithInstrument = favoritesInstrumentIds.value!! + instrumentId
        prefsWriteFavoritesInstrumentList(favoritesWithInstrument)
        favoritesInstrumentIds.accept(favoritesWithInstrument)
    }

    override fun deleteFromFavorites(instrumentId: String) {
        val favoritesWithoutInstrument = favoritesInstrumentIds.value!! - instrumentId
        prefsWriteFavoritesInstrumentList(favoritesWithoutInstrument)
        favoritesInstrumentIds.accept(favoritesWithoutInstrument)
    }

    override fun toggleFavorites(instrumentId: String) {
        // Membership is checked against the raw stored set, not the enabled-filtered one, so a
        // favorite that is currently hidden gets removed rather than added again.
        if (instrumentId in favoritesInstrumentIds.value!!) deleteFromFavorites(instrumentId)
        else addToFavorites(instrumentId)
    }

    // region Preferences
    // Falls back to "EURUSD" only when the key was never written
    private fun prefsReadActiveInstrumentId(): String? =
        when {
            KEY_SELECTED_INSTRUMENT in preferences -> preferences.getString(KEY_SELECTED_INSTRUMENT, null)
            else -> DEFAULT_ACTIVE_INSTRUMENT_ID
        }

    private fun prefsWriteActiveInstrumentId(instrumentId: String) {
        preferences.edit {
            putString(KEY_SELECTED_INSTRUMENT, instrumentId)
        }
    }

    private fun prefsReadSelectedInstrumentList(): Set<String> =
        when {
            // A missing key falls back to the string EURUSD, which parses to the one-element set
            // {EURUSD}. Stored strings are split on ;; and empty pieces are dropped: A;;B gives
            // {A, B}. The empty string written for an empty set reads back as the empty set.
            KEY_MULTI_SELECTED_INSTRUMENT in preferences -> preferences.getString(
                KEY_MULTI_SELECTED_INSTRUMENT,
                null
            )
            else -> "EURUSD"
        }?.splitToSequence(";;")?.filter { it.isNotEmpty() }?.toSet() ?: emptySet()

    private fun prefsWriteSelectedInstrumentList(instrumentIds: Set<String>) {
        preferences.edit {
            // joinToString with ;; mirrors the split in the reader; for example, {A, B} becomes
            // A;;B.
            putString(KEY_MULTI_SELECTED_INSTRUMENT, instrumentIds.joinToString(";;"))
        }
    }

    /**
     * Favorites have no default, so a missing key yields the empty set.
     */
    private fun prefsReadFavoritesInstrumentList(): Set<String> =
        preferences.getString(KEY_FAVORITES_INSTRUMENT, null)?.splitToSequence(";;")?.toSet() ?: emptySet()

    private fun prefsWriteFavoritesInstrumentList(instrumentIds: Set<String>) {
        preferences.edit {
            putString(KEY_FAVORITES_INSTRUMENT, instrumentIds.joinToString(";;"))
        }
    }
    // endregion
}
