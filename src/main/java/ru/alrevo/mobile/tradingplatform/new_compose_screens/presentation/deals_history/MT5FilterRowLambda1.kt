/*
 * A deal-type callback that accepts a type or null and does nothing.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

internal object MT5FilterRowLambda1 : Function1<MT5HistoryFilterDealType?, Unit> {
    override fun invoke(type: MT5HistoryFilterDealType?) {
    }
}
