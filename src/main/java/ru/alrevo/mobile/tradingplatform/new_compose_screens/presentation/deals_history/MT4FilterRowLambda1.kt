/*
 * A filter callback that takes an MT4HistoryFilter and does nothing with it.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

internal object MT4FilterRowLambda1 : Function1<MT4HistoryFilter, Unit> {
    override fun invoke(it: MT4HistoryFilter) {
    }
}
