/*
 * Applies a chosen take-profit to the panel now shown. A new order only updates its props, while
 * pending-order and open-position edits are sent to the view model as modifications.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import org.decimal4j.api.Decimal

internal class TakeProfitSelectionHandler(
    private val fragment: TradingMT5Fragment
) : (Decimal<*>?) -> Unit {

    override fun invoke(selectedValue: Decimal<*>?) {
        // In every handled case the chart line is updated first; other panel types ignore the
        // selection.
        when (fragment.shownOrderViewType()) {
            OpenOrderViewType.OpenOrder -> {
                fragment.binding.instrumentChart.setTakeProfit(selectedValue)
                fragment.binding.openOrderView.let { openOrderView ->
                    openOrderView.props = openOrderView.props
                        ?.copy(takeProfitValue = selectedValue)
                }
            }

            OpenOrderViewType.EditPendingOrder -> {
                fragment.binding.instrumentChart.setTakeProfit(selectedValue)
                // Requires the edit panel's props; !! throws if they are null.
                fragment.viewModel.modifyPendingOrder(
                    fragment.binding.editPendingOrderView.props!!,
                    OpenOrderDialogType.TakeProfit,
                    selectedValue
                )
            }

            OpenOrderViewType.EditOpenOrder -> {
                fragment.binding.instrumentChart.setTakeProfit(selectedValue)
                // Open positions go through modifyPosition instead of modifyPendingOrder, with the
                // same dialog type.
                fragment.viewModel.modifyPosition(
                    fragment.binding.editOpenOrderView.props!!,
                    OpenOrderDialogType.TakeProfit,
                    selectedValue
                )
            }

            else -> {} //no-op
        }
    }
}
