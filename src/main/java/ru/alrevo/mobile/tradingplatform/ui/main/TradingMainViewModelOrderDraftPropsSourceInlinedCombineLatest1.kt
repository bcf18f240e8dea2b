/*
 * Pairs two Optional values unchanged as an RxJava BiFunction combiner; their contents stay typed
 * as unknown.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import com.gojuno.koptional.Optional

import io.reactivex.functions.BiFunction

class TradingMainViewModelOrderDraftPropsSourceInlinedCombineLatest1<T1, T2, R> : BiFunction<Optional<*>, Optional<*>, Pair<Optional<*>, Optional<*>>> {
    override fun apply(t1: Optional<*>, t2: Optional<*>): Pair<Optional<*>, Optional<*>> = Pair(t1, t2)
}
