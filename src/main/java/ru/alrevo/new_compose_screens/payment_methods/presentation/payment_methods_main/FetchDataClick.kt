/*
 * Adapts the view model's fetchData call into a no-argument click callback.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_main

private class FetchDataClick(private val viewModel: PaymentMethodsMainViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.fetchData()
    }
}
