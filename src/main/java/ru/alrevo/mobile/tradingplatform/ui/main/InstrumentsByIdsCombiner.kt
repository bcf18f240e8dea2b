/*
 * Picks the instruments whose id appears in a set and returns them in the set's iteration order,
 * not the list's order.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import io.reactivex.functions.BiFunction
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument

internal object InstrumentsByIdsCombiner :
    BiFunction<List<Instrument>, Set<String>, List<Instrument>> {

    override fun apply(
        instruments: List<Instrument>,
        instrumentIds: Set<String>
    ): List<Instrument> {
        val instrumentsById =
            mutableListOf<Instrument>()
        // Ids with no matching instrument are skipped. If several instruments share an id, only
        // the first is taken. For example, ids {b, a} over [a, b] give [b, a].
        instrumentIds.forEach { instrumentId ->
            instruments.firstOrNull { it.id == instrumentId }?.let {
                instrumentsById += it
            }
        }
        return instrumentsById
    }
}
