/*
 * Turns a new price picked while editing a pending order into a modifyPendingOrder call on the
 * view model. The call is tagged PendingPriceWhenModifyOrder and carries the props captured at
 * construction. The price, the second price and the stop-limit flag are passed on in the order
 * received, nulls included.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.ui.components.EditPendingOrderView

internal class TradingMT5FragmentShowEditPendingOrderViewChangePriceListener(
    private val fragment: TradingMT5Fragment,
    private val props: EditPendingOrderView.Props
) : (Decimal<*>?, Decimal<*>?, Boolean?) -> Unit {
    override fun invoke(
        newPendingValue: Decimal<*>?,
        takeProfitValue: Decimal<*>?,
        isStopLimitOrder: Boolean?
    ) {
        fragment.viewModel.modifyPendingOrder(
            props,
            OpenOrderDialogType.PendingPriceWhenModifyOrder,
            newPendingValue,
            takeProfitValue,
            isStopLimitOrder
        )
    }
}
