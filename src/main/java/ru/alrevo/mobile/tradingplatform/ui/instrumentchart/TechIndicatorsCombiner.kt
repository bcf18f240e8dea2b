/*
 * Rx Function3 that packs symbol, indicator set and time frame into a Triple in that order,
 * matching the order of the indicator stream's combineLatest, with the set's element type left
 * unchecked.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrumentchart

import io.reactivex.functions.Function3

import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame

class TechIndicatorsCombiner : Function3<String, Set<*>, InstrumentTimeFrame, Triple<String, Set<*>, InstrumentTimeFrame>> {
    override fun apply(
        symbol: String,
        indicators: Set<*>,
        timeFrame: InstrumentTimeFrame,
    ): Triple<String, Set<*>, InstrumentTimeFrame> {
        return Triple(symbol, indicators, timeFrame)
    }

}
