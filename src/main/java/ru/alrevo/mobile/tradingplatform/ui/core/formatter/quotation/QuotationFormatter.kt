/*
 * Keeps, per instrument id, the latest bid and ask together with the last different value each
 * had, and turns them into Quotation objects whose formatted prices come from the injected
 * QuotationPainter. Ticks arrive either as a batch of optionals matched to a list of instruments,
 * or one at a time by instrument id. Both routes read and overwrite the same two caches, so a call
 * on one route changes what the other compares against. A price seen for the first time is paired
 * with itself, so the painter gets equal values for it.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation

import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick
import ru.alrevo.mobile.tradingplatform.ui.core.entity.Quotation

class QuotationFormatter(
    private val quotationPainter: QuotationPainter
) {

    /**
     * Maps instrument id to its bid pair. Each mapToFormattedQuotation call replaces the entry, so
     * the cache holds the state the next tick is compared with.
     */
    private val bidQuotationCache: HashMap<String, QuotationPair> = HashMap()
    private val askQuotationCache: HashMap<String, QuotationPair> = HashMap()

    fun mapToFormattedQuotations(
        instrumentList: List<Instrument>,
        newQuotationOptions: List<Optional<QuotationTick>>
    ): List<Quotation> {
        // Empty optionals are dropped, and if two ticks share an instrumentId, associateBy keeps
        // the later one. Instruments without a tick get null and fall back to cached or instrument
        // prices, and the result keeps the order of instrumentList.
        val quotationTicks = newQuotationOptions
            .filterIsInstance<Some<QuotationTick>>()
            .map { it.value }

        val quotationTicksMap =
            quotationTicks.associateBy { it.instrumentId }

        return instrumentList.map { mapToFormattedQuotation(it, quotationTicksMap[it.id]) }
    }

    fun mapToFormattedQuotation(
        instrument: Instrument,
        newQuotationOption: QuotationTick?
    ): Quotation {
        // Each pair is written back right after it is computed, so the next call sees this tick's
        // price as currentValue.
        val quotationPairBid: QuotationPair =
            extractBidQuotationPair(
                instrument,
                newQuotationOption,
                bidQuotationCache[instrument.id]
            )
        bidQuotationCache[instrument.id] = quotationPairBid
        val quotationPairAsk: QuotationPair =
            extractAskQuotationPair(
                instrument,
                newQuotationOption,
                askQuotationCache[instrument.id]
            )
        askQuotationCache[instrument.id] = quotationPairAsk

        return Quotation(
            instrumentId = instrument.id,
            formattedAsk = quotationPainter.paintQuotation(
                previousValue = quotationPairAsk.previousSavedValue,
                currentValue = quotationPairAsk.currentValue
            ),
            formattedBid = quotationPainter.paintQuotation(
                previousValue = quotationPairBid.previousSavedValue,
                currentValue = quotationPairBid.currentValue
            ),
            bid = quotationPairBid.currentValue,
            ask = quotationPairAsk.currentValue,
        )
    }

    fun mapToFormattedQuotation(
        instrumentId: String,
        newQuotationOption: QuotationTick
    ): Quotation {
        val bidPrice = newQuotationOption.bid
        val currentBidPair = bidQuotationCache[instrumentId]
        // These are the same three cases as extractBidQuotationPair, but the tick is always
        // present, so no Instrument fallback is needed. For example, cached (1.10, 1.08) with bid
        // 1.12 gives (1.12, 1.10), while bid 1.10 keeps (1.10, 1.08).
        val quotationPairBid = if (currentBidPair == null) {
            QuotationPair(bidPrice, bidPrice)
        } else if (currentBidPair.currentValue != bidPrice) {
            QuotationPair(bidPrice, currentBidPair.currentValue)
        } else {
            currentBidPair
        }

        val askPrice = newQuotationOption.ask
        val currentAskPair = askQuotationCache[instrumentId]
        val quotationPairAsk = if (currentAskPair == null) {
            QuotationPair(askPrice, askPrice)
        } else if (currentAskPair.currentValue != askPrice) {
            QuotationPair(askPrice, currentAskPair.currentValue)
        } else {
            currentAskPair
        }

        bidQuotationCache[instrumentId] = quotationPairBid
        askQuotationCache[instrumentId] = quotationPairAsk

        return Quotation(
            instrumentId = instrumentId,
            formattedAsk = quotationPainter.paintQuotation(
                previousValue = quotationPairAsk.previousSavedValue,
                currentValue = quotationPairAsk.currentValue
            ),
            formattedBid = quotationPainter.paintQuotation(
                previousValue = quotationPairBid.previousSavedValue,
                currentValue = quotationPairBid.currentValue
            ),
            bid = quotationPairBid.currentValue,
            ask = quotationPairAsk.currentValue,
        )
    }

    private fun extractBidQuotationPair(
        instrument: Instrument,
        newQuotationOption: QuotationTick?,
        currentQuotationPair: QuotationPair?
    ): QuotationPair {
        // With no tick, this falls back to the cached pair's currentValue, then to
        // instrument.bid when nothing is cached.
        val actualBid: Decimal<*> = newQuotationOption?.bid
            ?: currentQuotationPair?.currentValue
            ?: instrument.bid

        // previousSavedValue only moves when the price changes, so a repeated price keeps the old
        // comparison and the painter keeps showing the last rise or fall. A missing tick with a
        // cached pair gives back that pair unchanged.
        return when {
            currentQuotationPair == null -> {
                QuotationPair(actualBid, actualBid)
            }
            currentQuotationPair.currentValue != actualBid -> {
                QuotationPair(actualBid, currentQuotationPair.currentValue)
            }
            else -> {
                currentQuotationPair
            }
        }
    }

    private fun extractAskQuotationPair(
        instrument: Instrument,
        newQuotationOption: QuotationTick?,
        currentQuotationPair: QuotationPair?
    ): QuotationPair {
        // Same fallback order as the bid side: tick, then cached currentValue, then
        // instrument.ask.
        val actualAsk: Decimal<*> = newQuotationOption?.ask
            ?: currentQuotationPair?.currentValue
            ?: instrument.ask

        return when {
            currentQuotationPair == null -> {
                QuotationPair(actualAsk, actualAsk)
            }
            currentQuotationPair.currentValue != actualAsk -> {
                QuotationPair(actualAsk, currentQuotationPair.currentValue)
            }
            else -> {
                currentQuotationPair
            }
        }
    }

    /**
     * previousSavedValue is the value before the latest change, not the price of the previous
     * tick.
     */
    private data class QuotationPair(
        val currentValue: Decimal<*>,
        val previousSavedValue: Decimal<*>
    )
}
