/*
 * Passes EditPendingOrderView props straight to the view model's onCancelPendingOrderClicked, so
 * the view model can serve where a plain function-typed listener is expected.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.mobile.tradingplatform.ui.components.EditPendingOrderView

internal class CancelPendingOrderClickHandler(
	private val viewModel: TradingMainViewModel
) : (EditPendingOrderView.Props) -> Unit {
	override fun invoke(props: EditPendingOrderView.Props) = viewModel.onCancelPendingOrderClicked(props)
}
