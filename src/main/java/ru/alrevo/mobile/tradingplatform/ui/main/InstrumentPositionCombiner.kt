/*
 * RxJava BiFunction that pairs an Instrument with a PricePosition, instrument first, so a
 * combining operator can pass both values downstream as one item.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import io.reactivex.functions.BiFunction
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.ui.core.entity.PricePosition

internal object InstrumentPositionCombiner :
    BiFunction<Instrument, PricePosition, Pair<Instrument, PricePosition>> {

    override fun apply(
        instrument: Instrument,
        position: PricePosition
    ): Pair<Instrument, PricePosition> {
        return instrument to position
    }
}
