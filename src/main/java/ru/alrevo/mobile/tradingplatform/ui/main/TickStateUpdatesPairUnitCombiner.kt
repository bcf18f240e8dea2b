/*
 * RxJava BiFunction that wraps an existing Pair and a Unit signal into a new Pair, with the
 * original pair first.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import io.reactivex.functions.BiFunction

internal object TickStateUpdatesPairUnitCombiner :
    BiFunction<Pair<*, *>, Unit, Pair<Pair<*, *>, Unit>> {

    override fun apply(
        pair: Pair<*, *>,
        unit: Unit
    ): Pair<Pair<*, *>, Unit> {
        return pair to unit
    }
}
