/*
 * A callback that takes two Long values, from and to, and does nothing.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

internal object MT5FilterRowLambda3 : Function2<Long, Long, Unit> {
    override fun invoke(from: Long, to: Long) {
    }
}
