/*
 * An unlock stock trading card click action that does nothing when invoked.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

internal object UnlockStockTradingCardNoOp : Function0<Unit> {
    override fun invoke() {
    }
}
