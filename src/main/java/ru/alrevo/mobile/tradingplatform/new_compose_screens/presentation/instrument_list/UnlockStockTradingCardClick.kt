/*
 * Wraps a click callback so that invoking the wrapper forwards straight to it, with nothing added.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

internal class UnlockStockTradingCardClick(
    private val onClick: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onClick.invoke()
    }
}
