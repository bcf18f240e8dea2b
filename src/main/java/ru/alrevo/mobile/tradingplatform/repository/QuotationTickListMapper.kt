/*
 * Casts each array element to an optional quotation tick, keeping element order. An element that
 * is not an Optional throws ClassCastException, but the tick type inside is not checked.
 */
package ru.alrevo.mobile.tradingplatform.repository

import com.gojuno.koptional.Optional

import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick

private object QuotationTickListMapper : (Array<Any?>) -> List<Optional<QuotationTick>> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(quotations: Array<Any?>) = quotations.map { it as Optional<QuotationTick> }
}
