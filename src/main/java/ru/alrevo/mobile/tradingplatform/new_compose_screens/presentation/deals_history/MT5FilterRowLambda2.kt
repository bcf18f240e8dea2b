/*
 * An entry callback that accepts an entry or null and does nothing.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

internal object MT5FilterRowLambda2 : Function1<MT5HistoryFilterEntry?, Unit> {
    override fun invoke(entry: MT5HistoryFilterEntry?) {
    }
}
