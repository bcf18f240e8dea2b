/*
 * A no-argument callback whose invoke has an empty body.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

internal object ContextMenuLambda2 : Function0<Unit> {
    override fun invoke() {
    }
}
