package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.pending_order_details

import org.decimal4j.api.Decimal

/**
 * Single-decimal callback that ignores the value it receives.
 */
internal object NoOpDecimalConsumer : (Decimal<*>) -> Unit {

    override fun invoke(p1: Decimal<*>) {

    }
}
