/*
 * Predicate that is true only for a non-empty set of instrument ids.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

internal object IsInstrumentIdsNotEmpty : (Set<String>) -> Boolean {

    override fun invoke(instrumentIds: Set<String>): Boolean {
        return instrumentIds.isNotEmpty()
    }
}
