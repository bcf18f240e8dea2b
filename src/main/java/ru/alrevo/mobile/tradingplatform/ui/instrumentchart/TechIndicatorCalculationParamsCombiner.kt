/*
 * Rx Function3 that packs an id set, a list and a symbol into a Triple as given, with the element
 * types of the collections left unchecked.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrumentchart

import io.reactivex.functions.Function3

class TechIndicatorCalculationParamsCombiner : Function3<Set<*>, List<*>, String, Triple<Set<*>, List<*>, String>> {
    override fun apply(
        indicators: Set<*>,
        params: List<*>,
        symbol: String,
    ): Triple<Set<*>, List<*>, String> {
        return Triple(indicators, params, symbol)
    }
}
