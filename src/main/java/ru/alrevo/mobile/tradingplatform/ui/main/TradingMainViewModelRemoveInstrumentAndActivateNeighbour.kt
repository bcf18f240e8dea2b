/*
 * Returns a Completable that, when run, drops one id from the selected instruments and activates a
 * neighbour. The previous id in the set's iteration order is preferred over the next, and the
 * service gets the reduced set before the new active id.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import io.reactivex.Completable
import io.reactivex.CompletableSource

internal class TradingMainViewModelRemoveInstrumentAndActivateNeighbour(private val id: String, private val model: TradingMainViewModel) : (Set<String>) -> CompletableSource {
    override fun invoke(selectedInstrumentIds: Set<String>): CompletableSource = Completable.fromAction {
        val ids = selectedInstrumentIds.toMutableList()

        val prev = ids.indexOf(id) - 1
        val next = ids.indexOf(id) + 1

        // For [A, B, C], removing A gives prev -1 and next 1, so B becomes active, and removing C
        // also gives B. An absent id gives next 0, which falls outside 1..lastIndex, so error()
        // throws.
        val newActiveId: String = when {
            prev >= 0 -> ids[prev]
            next in 1..ids.lastIndex -> ids[next]
            else -> error("expected ui to prevent removal of a last instrument")
        }

        ids.remove(id)

        model.tradingService.replaceSelectedInstrumentList(ids.toSet())
        model.tradingService.setActiveInstrumentId(newActiveId)
    }
}
