/*
 * A callback that takes a Boolean, ignores it and does nothing.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

internal object MT5FilterItemLambda : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }
}
