/*
 * Packs an instrument symbol and a time frame into a Pair, the same shape the chart processor's
 * points stream builds inline.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrumentchart

import io.reactivex.functions.BiFunction

import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame

class SymbolTimeFrameCombiner : BiFunction<String, InstrumentTimeFrame, Pair<String, InstrumentTimeFrame>> {
    override fun apply(symbol: String, tf: InstrumentTimeFrame): Pair<String, InstrumentTimeFrame> {
        return Pair(symbol, tf)
    }
}
