/*
 * Forwards the first tick for the active instrument in each batch to the price LiveData and the
 * chart. The shared Ref holders keep the last bid and ask, so each tick is converted against the
 * previous tick's prices before those are overwritten.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import kotlinx.coroutines.flow.FlowCollector

import kotlin.jvm.internal.Ref

import org.decimal4j.api.Decimal

import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.toTickData
import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick

internal class SubscribeToTicksCollector(
    private val activeInstrumentId: String,
    private val viewModel: TradingMT5ViewModel,
    private val previousTickDecimalBid: Ref.ObjectRef<Decimal<*>>,
    private val previousTickDecimalAsk: Ref.ObjectRef<Decimal<*>>
) : FlowCollector<Collection<QuotationTick>> {
    override suspend fun emit(value: Collection<QuotationTick>) {
        value.firstOrNull { it.instrumentId == activeInstrumentId }?.also {
            viewModel.currentPriceTick.postValue(
                it.toTickData(
                    viewModel.quotationPainter,
                    previousTickDecimalBid.element,
                    previousTickDecimalAsk.element
                )
            )
            // Stored only after conversion, so the next tick compares against this one.
            previousTickDecimalBid.element = it.bid
            previousTickDecimalAsk.element = it.ask
            viewModel.chartManager.setTick(it)
        }
    }
}
