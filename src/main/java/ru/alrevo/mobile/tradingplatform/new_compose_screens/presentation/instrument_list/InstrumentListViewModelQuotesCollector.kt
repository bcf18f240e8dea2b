/*
 * Collects batches of quotation ticks and keeps, per instrument, the latest bid and its formatted
 * text in quotationTicks, then copies that text into each visible list item. A bid is formatted
 * against the previous one only when it has changed.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import androidx.compose.ui.text.AnnotatedString

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.toAnnotatedString

internal class InstrumentListViewModelQuotesCollector(
    private val model: InstrumentListViewModel,
) : FlowCollector<Collection<QuotationTick>> {

    override suspend fun emit(value: Collection<QuotationTick>) {
        // When a batch holds several ticks for one instrument, associate keeps the last one.
        val lastQuotes = value
            .associate { it.instrumentId to it }
            .mapValues { (_, quotationTick) ->
                val bid = if (model.isRealQuotesEnabled) quotationTick.realBid else quotationTick.bid
                model.quotationTicks[quotationTick.instrumentId]?.let { last ->
                    if (last.first != bid) {
                        bid to bid.toAnnotatedString(last.first)
                    } else {
                        last.first to last.second
                    }
                } ?: (bid to bid.toAnnotatedString())
            }
        model.quotationTicks.putAll(lastQuotes)
        // Items are matched by name against the instrumentId keys; items with no tick get an empty
        // quotation.
        model._uiState.update { state ->
            state.copy(instrumentList = state.instrumentList.map { item ->
                item.copy(quotation = model.quotationTicks[item.name]?.second ?: AnnotatedString(""))
            })
        }
    }
}
