/*
 * A callback that takes an Int, ignores it and does nothing.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

internal object ContextMenuLambda1 : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
    }
}
