/*
 * Pushes a newly chosen entry price into the open-order view and mirrors it on the instrument
 * chart. The same three arguments drive both steps: isSpread decides whether the second price
 * counts as a stop-limit trigger. The order side comes from the initial props given at
 * construction, not from the view's current props.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toOrderPosition
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView

internal class TradingMT5FragmentInitializeOpenOrderViewChangePriceListener(
    private val fragment: TradingMT5Fragment,
    private val initialProps: OpenOrderView.Props
) : (Decimal<*>?, Decimal<*>?, Boolean?) -> Unit {
    override fun invoke(newEntryPrice: Decimal<*>?, newTakeProfitValue: Decimal<*>?, isSpread: Boolean?) {
        fragment.binding.openOrderView.apply {
            // When props is null it stays null. The trigger price is kept only for stop-limit orders
            // and cleared otherwise.
            props = props?.copy(
                pendingOrderValue = newEntryPrice,
                isStopLimitEnabled = isSpread,
                triggerPrice = if (isSpread == true) newTakeProfitValue else null
            )
        }
        // False and null both take the plain pending-order path; only an explicit true draws the
        // stop-limit pair.
        if (isSpread != true) {
            fragment.binding.instrumentChart.setHighlightedPendingOrder(newEntryPrice)
        } else {
            fragment.binding.instrumentChart.setHighlightedStopLimitOrder(
                newEntryPrice,
                newTakeProfitValue,
                initialProps.openOrderMode.toOrderPosition()
            )
        }
    }
}
