/*
 * Immutable set of order inputs: the price levels, lot and deviation may be null, while the lot
 * minimum, maximum and step are always required.
 */
package ru.alrevo.mobile.tradingplatform.storage.entity

import org.decimal4j.api.Decimal
import org.decimal4j.immutable.Decimal0f

data class OrderDraft(
    val mode: Mode,
    val instrumentId: String,
    val takeProfitValue: Decimal<*>?,
    val stopLossValue: Decimal<*>?,
    val pendingOrderValue: Decimal<*>?,
    val lotValue: Decimal<*>?,
    val lotMinValue: Decimal<*>,
    val lotMaxValue: Decimal<*>,
    val lotStep: Decimal<*>,
    val execution: ExecutionMode,
    val deviation: Decimal0f?
) {
    /**
     * Each value combines a side with pending or immediate; isPending and isBuyMode split these
     * apart.
     */
    enum class Mode { Buy, Sell, PendingBuy, PendingSell }

    enum class ExecutionMode { Instant, Market }
}
