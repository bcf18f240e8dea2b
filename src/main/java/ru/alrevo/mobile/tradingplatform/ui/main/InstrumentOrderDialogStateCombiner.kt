/*
 * RxJava BiFunction that joins an Instrument and an OrderDialogState into a Pair, instrument
 * first, so a combining operator can emit both values downstream as one item.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import io.reactivex.functions.BiFunction
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderDialogState

internal object InstrumentOrderDialogStateCombiner :
    BiFunction<Instrument, OrderDialogState, Pair<Instrument, OrderDialogState>> {

    override fun apply(
        instrument: Instrument,
        orderDialogState: OrderDialogState
    ): Pair<Instrument, OrderDialogState> {
        return instrument to orderDialogState
    }
}
