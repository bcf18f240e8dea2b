/*
 * Acts as an RxJava BiFunction that packs an optional open orders list and an instrument id into
 * one Pair, without inspecting or changing either value.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrumentchart

import com.gojuno.koptional.Optional

import io.reactivex.functions.BiFunction

import ru.alrevo.mobile.tradingplatform.domain.entity.Order

class OpenOrdersPairCombiner<T1, T2, R> :
    BiFunction<Optional<List<Order.Open>>, String, Pair<Optional<List<Order.Open>>, String>> {
    override fun apply(
        openOrdersOpt: Optional<List<Order.Open>>,
        instrumentId: String
    ): Pair<Optional<List<Order.Open>>, String> =
        openOrdersOpt to instrumentId
}
