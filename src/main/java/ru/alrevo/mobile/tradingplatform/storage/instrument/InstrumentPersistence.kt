/*
 * Contract for the instrument catalogue, quotation ticks and tick states, and the user's selected,
 * favorite and active instrument ids. Most reads come in pairs: an Observable that re-emits on
 * change and a Sync variant that returns the current value.
 */
package ru.alrevo.mobile.tradingplatform.storage.instrument

import com.gojuno.koptional.Optional

import io.reactivex.Observable

import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick
import ru.alrevo.mobile.tradingplatform.storage.entity.TickState

interface InstrumentPersistence {

    /**
     * enabledOnly defaults to true, so callers get only enabled instruments unless they pass
     * false.
     */
    fun instrumentList(enabledOnly: Boolean = true): Observable<List<Instrument>>

    fun instrumentListSync(enabledOnly: Boolean = true): List<Instrument>

    /**
     * Unlike its Sync counterpart, this overload has no enabledOnly flag.
     */
    fun instrumentList(ids: Set<String>): Observable<List<Instrument>>

    fun instrumentListSync(ids: Set<String>, enabledOnly: Boolean = true): List<Instrument>

    fun instrument(id: String): Observable<Optional<Instrument>>

    fun instrumentSync(id: String): Instrument?

    fun quotationTick(instrumentId: String): Observable<Optional<QuotationTick>>

    /**
     * Returns its value directly rather than as a stream, even though it has no Sync suffix.
     */
    fun ticksState(instrumentId: String): Optional<TickState>

    fun replaceQuotationTick(quotation: QuotationTick)

    fun replaceInstrumentList(instruments: List<Instrument>)

    fun replaceTickState(state: TickState)

    fun allInstrumentIds(): Observable<Set<String>>

    fun addToSelectedInstrumentList(instrumentIds: Set<String>)

    fun replaceSelectedInstrumentList(instrumentIds: Set<String>)

    fun deleteFromSelectedInstrumentList(instrumentId: String)

    fun selectedInstrumentList(): Observable<Set<String>>

    fun selectedInstrumentListSync(): Set<String>

    fun favoriteIds(): Observable<Set<String>>

    fun addToFavorites(instrumentId: String)

    fun deleteFromFavorites(instrumentId: String)

    fun toggleFavorites(instrumentId: String)

    fun favoritesIdsSync(): Set<String>

    fun setActiveInstrumentId(instrumentId: String)

    fun activeInstrumentId(): Observable<Optional<String>>

    fun activeInstrumentIdSync(): String?

    fun deleteInstrumentList()

    fun allEnabledInstrumentIdsSync(): Set<String>
}
