/*
 * A single shared callback that accepts a Decimal and ignores it.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details

import org.decimal4j.api.Decimal

internal object OnDestroyDecimalIgnorer : (Decimal<*>) -> Unit {
    override fun invoke(p1: Decimal<*>) {
    }
}
