/*
 * A private, file-scoped zero-argument action that does nothing when invoked.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

private object NoOpAction : () -> Unit {

    override fun invoke() = Unit
}
