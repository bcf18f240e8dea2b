/*
 * Reacts to a changed highlighted order price by updating the panel now shown: for a new order,
 * the chart marker and the panel props; for a pending-order edit, a modification sent through the
 * view model.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.domain.entity.Order

internal class HighlightedPriceHandler(
    private val fragment: TradingMT5Fragment,
    private val orderSide: Order.Position?
) : (Decimal<*>?, Decimal<*>?, Boolean?) -> Unit {

    override fun invoke(
        newPrice: Decimal<*>?,
        newStopLimitPrice: Decimal<*>?,
        isStopLimitOrder: Boolean?
    ) {
        // Any other panel type leaves the chart and the props unchanged.
        when (fragment.shownOrderViewType()) {
            OpenOrderViewType.OpenOrder -> {
                // Only an explicit true draws a stop-limit marker with both prices and the order
                // side; null or false draws a plain pending-order marker.
                if (isStopLimitOrder == true) {
                    fragment.binding.instrumentChart.setHighlightedStopLimitOrder(
                        newPrice,
                        newStopLimitPrice,
                        orderSide
                    )
                } else {
                    fragment.binding.instrumentChart.setHighlightedPendingOrder(newPrice)
                }
                fragment.binding.openOrderView.let { openOrderView ->
                    openOrderView.props = openOrderView.props
                        ?.copy(
                            pendingOrderValue = newPrice,
                            isStopLimitEnabled = isStopLimitOrder,
                            triggerPrice = newStopLimitPrice
                        )
                }
            }

            OpenOrderViewType.EditPendingOrder -> {
                // Requires the edit panel's props, since !! throws if they are null; the
                // stop-limit values are not passed on.
                fragment.viewModel.modifyPendingOrder(
                    fragment.binding.editPendingOrderView.props!!,
                    OpenOrderDialogType.PendingPriceWhenModifyOrder,
                    newPrice
                )
            }

            else -> {} //no-op
        }
    }
}
