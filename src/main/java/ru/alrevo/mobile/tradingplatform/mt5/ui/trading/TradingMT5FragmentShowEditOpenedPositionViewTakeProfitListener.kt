/*
 * Sends a take-profit value chosen for an open position to the view model's modifyPosition, tagged
 * TakeProfit and paired with the props captured at construction.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.ui.components.EditOpenOrderView

internal class TradingMT5FragmentShowEditOpenedPositionViewTakeProfitListener(
    private val fragment: TradingMT5Fragment,
    private val props: EditOpenOrderView.Props
) : (Decimal<*>?) -> Unit {
    override fun invoke(value: Decimal<*>?) {
        fragment.viewModel.modifyPosition(props, OpenOrderDialogType.TakeProfit, value)
    }
}
