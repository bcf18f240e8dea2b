/*
 * Builds the quotation-tick list stream for a set of instrument ids from TradingServiceImpl,
 * rate-limiting it only when a timeout is set.
 */
package ru.alrevo.mobile.tradingplatform.repository

import com.gojuno.koptional.Optional

import io.reactivex.ObservableSource

import java.util.concurrent.TimeUnit

import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick

internal class AllInstrumentQuotationTickListSource(private val emitTimeoutMs: Long?, private val service: TradingServiceImpl) : (Set<String>) -> ObservableSource<out List<Optional<QuotationTick>>> {
    override fun invoke(it: Set<String>): ObservableSource<out List<Optional<QuotationTick>>> {
        return if (emitTimeoutMs != null) {
            // throttleLatest emits the first list at once, then at most one list per window,
            // keeping the newest. The true flag still emits the last pending list when the source
            // completes.
            service.quotationTickList(it).throttleLatest(emitTimeoutMs, TimeUnit.MILLISECONDS, true)
        } else {
            // With a null timeout, every list passes through unthrottled.
            service.quotationTickList(it)
        }
    }
}
