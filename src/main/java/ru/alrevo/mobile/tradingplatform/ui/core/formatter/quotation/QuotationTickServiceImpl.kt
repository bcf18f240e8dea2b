/*
 * Turns the instrument streams and quotation tick streams from TradingService into formatted
 * Quotation streams, using one combineLatest pipeline per variant. In each variant the tick source
 * first drops repeated equal lists and is then seeded with an empty list or None. The seed lets
 * combineLatest emit as soon as instruments arrive, before any tick exists. Every combination is
 * formatted by the one shared QuotationFormatter.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.rxjava2.filterSome

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import javax.inject.Inject

import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick
import ru.alrevo.mobile.tradingplatform.ui.core.entity.Quotation
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

class QuotationTickServiceImpl @Inject constructor(private val tradingService: TradingService, resourceReader: ResourceReader) : QuotationTickService {

    /**
     * Built once per service, so every stream returned here formats through the same formatter and
     * painter.
     */
    private val quotationFormatter: QuotationFormatter = QuotationFormatter(QuotationPainterImpl(resourceReader))

    override fun updates(emitTimeoutMs: Long?): Observable<List<Quotation>> {
        val instruments: Observable<List<Instrument>> = tradingService.instrumentList()
        // Without startWith, combineLatest would not emit until the first tick list arrived, so
        // instruments would stay hidden until then.
        val quotationTicks: Observable<List<Optional<QuotationTick>>> =
            tradingService.allInstrumentQuotationTickList(emitTimeoutMs).distinctUntilChanged().startWith(emptyList<Optional<QuotationTick>>())

        return Observable.combineLatest(
            instruments,
            quotationTicks,
            BiFunction { instrumentList: List<Instrument>, tickList: List<Optional<QuotationTick>> ->
                quotationFormatter.mapToFormattedQuotations(instrumentList, tickList)
            })
    }

    /**
     * Works like updates but also returns the same tick list the formatter used, so callers get
     * the formatted and raw data from one combination.
     */
    override fun updatesWithTicks(emitTimeoutMs: Long?): Observable<Pair<List<Quotation>, List<Optional<QuotationTick>>>> {
        val instruments: Observable<List<Instrument>> = tradingService.instrumentList()
        val quotationTicks: Observable<List<Optional<QuotationTick>>> =
            tradingService.allInstrumentQuotationTickList(emitTimeoutMs).distinctUntilChanged().startWith(emptyList<Optional<QuotationTick>>())

        return Observable.combineLatest(
            instruments,
            quotationTicks,
            BiFunction { instrumentList: List<Instrument>, tickList: List<Optional<QuotationTick>> ->
                val formattedQuotations = quotationFormatter.mapToFormattedQuotations(instrumentList, tickList)
                // The raw tick list is paired as received, so before the first real emission the
                // second element is the seeded empty list.
                Pair(formattedQuotations, tickList)
            })
    }

    /**
     * Both sources are narrowed to the same id set; the formatter pairs whatever instruments and
     * ticks come back.
     */
    override fun updates(instrumentIds: Set<String>): Observable<List<Quotation>> {
        val instruments: Observable<List<Instrument>> = tradingService.instrumentList(instrumentIds)
        val quotationTicks: Observable<List<Optional<QuotationTick>>> =
            tradingService.quotationTickList(instrumentIds).distinctUntilChanged().startWith(emptyList<Optional<QuotationTick>>())

        return Observable.combineLatest(
            instruments,
            quotationTicks,
            BiFunction { instrumentList: List<Instrument>, tickList: List<Optional<QuotationTick>> ->
                quotationFormatter.mapToFormattedQuotations(instrumentList, tickList)
            })
    }

    override fun updates(instrumentId: String): Observable<Quotation> {
        // filterSome drops None emissions, so nothing is emitted until the instrument exists.
        val instrument: Observable<Instrument> = tradingService.instrument(instrumentId).filterSome()
        val quotationTick: Observable<Optional<QuotationTick>> =
            tradingService.quotationTick(instrumentId).distinctUntilChanged().startWith(None)

        return Observable.combineLatest(
            instrument,
            quotationTick,
            BiFunction { instrument: Instrument, optional: Optional<QuotationTick> ->
                quotationFormatter.mapToFormattedQuotation(instrument, optional.toNullable())
            })
    }
}
