package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.pending_order_details

import org.decimal4j.api.Decimal

/**
 * Three-argument price callback that ignores both decimals and the flag it receives.
 */
internal object NoOpPriceConsumer : (Decimal<*>, Decimal<*>, Boolean) -> Unit {

    override fun invoke(
        p1: Decimal<*>,
        p2: Decimal<*>,
        p3: Boolean
    ) {
    }
}
