/*
 * Handles a pending price picked on the chart by first highlighting that price on the instrument
 * chart and then asking the view model to modify the pending order described by the edit panel
 * props.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.pending_order_details

import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.databinding.FragmentOrdersPendingDetailsBinding
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.OpenOrderDialogType

internal class ChartPendingPriceHandler(
    private val fragment: PendingOrderDetailsFragment
) : (Decimal<*>, Decimal<*>, Boolean) -> Unit {

    /**
     * Only value is used here, and editPanel.props must already be set, because the !! throws when
     * it is null.
     */
    override fun invoke(
        value: Decimal<*>,
        takeProfit: Decimal<*>,
        isUseMainMax: Boolean
    ) {
        setHighlightedPendingPrice(fragment.binding, value)
        fragment.viewModel.modifyPendingOrder(
            fragment.binding.editPanel.props!!,
            OpenOrderDialogType.PendingPriceWhenModifyOrder,
            value
        )
    }

    private fun setHighlightedPendingPrice(
        binding: FragmentOrdersPendingDetailsBinding,
        value: Decimal<*>,
    ) {
        binding.instrumentChart.setHighlightedPendingOrder(value)
    }
}
