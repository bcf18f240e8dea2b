/*
 * Lets a no-argument callback forward a click to the view model's open-order action.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.closed

internal class OpenOrderClickHandler(
    private val viewModel: ClosedOrdersViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onOpenOrderClicked()
    }
}
