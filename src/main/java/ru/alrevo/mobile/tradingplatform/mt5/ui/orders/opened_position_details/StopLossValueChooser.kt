/*
 * Passes each non-null stop loss value straight to the wrapped callback and adds no logic of its
 * own.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details

import org.decimal4j.api.Decimal

internal class StopLossValueChooser(
    private val chosenValue: (Decimal<*>) -> Unit
) : (Decimal<*>) -> Unit {
    override fun invoke(value: Decimal<*>) {
        chosenValue(value)
    }
}
