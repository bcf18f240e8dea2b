/*
 * Turns the view model's secondary-button handler for EditOpenOrderView into a function value that
 * forwards each call's props unchanged.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.mobile.tradingplatform.ui.components.EditOpenOrderView

private class EditOpenOrderSecondaryClickHandler(
	private val viewModel: TradingMainViewModel
) : (EditOpenOrderView.Props) -> Unit {
	override fun invoke(props: EditOpenOrderView.Props) = viewModel.onEditOpenOrderSecondaryButtonClicked(props)
}
