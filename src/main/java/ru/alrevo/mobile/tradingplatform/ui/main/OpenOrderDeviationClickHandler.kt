/*
 * Turns the view model's deviation-change handler into a function value that receives
 * OpenOrderView props and forwards them unchanged.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView

private class OpenOrderDeviationClickHandler(
	private val viewModel: TradingMainViewModel
) : (OpenOrderView.Props) -> Unit {
	override fun invoke(props: OpenOrderView.Props) = viewModel.onChangeOpenOrderDeviationClicked(props)
}
