package ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation

import com.gojuno.koptional.Optional
import io.reactivex.Observable
import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick
import ru.alrevo.mobile.tradingplatform.ui.core.entity.Quotation

/**
 * Interface for services emitting updates of quotation prices
 */
interface QuotationTickService {

    /**
     * Observable, emitting updated quotations collected in a list
     *
     * @param emitTimeoutMs interval in ms to collect the quotations list
     */
    fun updates(emitTimeoutMs: Long? = null): Observable<List<Quotation>>

    fun updates(instrumentId: String): Observable<Quotation>

    /**
     * Takes a Set, so each instrument id appears once.
     */
    fun updates(instrumentIds: Set<String>): Observable<List<Quotation>>

    /**
     * Pairs the formatted list with the raw ticks, whose missing entries are Optional rather than
     * removed.
     */
    fun updatesWithTicks(emitTimeoutMs: Long? = null): Observable<Pair<List<Quotation>, List<Optional<QuotationTick>>>>

    companion object {
        // In milliseconds, the same unit as emitTimeoutMs.
        const val TICK_EMIT_TIMEOUT_MS = 340L
    }
}
