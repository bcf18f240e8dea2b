/*
 * Sends a take-profit value chosen for a pending order to the view model's modifyPendingOrder,
 * tagged TakeProfit and paired with the props captured at construction.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.ui.components.EditPendingOrderView

internal class TradingMT5FragmentShowEditPendingOrderViewTakeProfitListener(
    private val fragment: TradingMT5Fragment,
    private val props: EditPendingOrderView.Props
) : (Decimal<*>?) -> Unit {
    override fun invoke(value: Decimal<*>?) {
        fragment.viewModel.modifyPendingOrder(props, OpenOrderDialogType.TakeProfit, value)
    }
}
