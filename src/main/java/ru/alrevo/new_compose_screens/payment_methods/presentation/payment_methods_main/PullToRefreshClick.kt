/*
 * Adapts the view model's runPulToRefresh call into a no-argument refresh callback.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_main

private class PullToRefreshClick(private val viewModel: PaymentMethodsMainViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.runPulToRefresh()
    }
}
