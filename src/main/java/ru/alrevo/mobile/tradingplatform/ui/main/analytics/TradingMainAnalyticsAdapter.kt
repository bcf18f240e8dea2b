/*
 * Contract for the analytics calls made by the main trading screen. Most methods stand for a user
 * action, such as button taps, chart type or timeframe choices and help tooltips. The rest report
 * order outcomes, load failures, and socket connection and authorization results. Every method
 * returns Unit, so callers fire it and carry on; the implementation turns each call into a tracked
 * event.
 */
package ru.alrevo.mobile.tradingplatform.ui.main.analytics

import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.ui.core.entity.PricePosition
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty

interface TradingMainAnalyticsAdapter {

    fun onOpenAccountClicked()

    fun onAddInstrumentClicked()

    fun changePricePositionClicked(pricePosition: PricePosition)

    fun onBuyOrderClicked()

    fun onSellOrderClicked()

    fun onSwitchTradeDirectionClicked()

    fun onPlotVariantItemClicked(plotVariant: PlotVariant)

    fun onTimeFrameItemClicked(timeFrame: InstrumentTimeFrame)

    fun onLotHelpClicked()

    fun onOrderPropertyHelpClicked(orderProperty: OrderProperty)

    fun onNewOrderClicked()

    fun onCancelPendingOrderClicked()

    fun onPendingOrderCanceled()

    fun orderPartiallyClosed()

    fun orderCompletelyClosed()

    fun chartErrorShown()

    fun onPartialCloseClicked()

    fun onDataLoadFailed()

    /**
     * host is the server address the failed connection was made to, reported with the account
     * type.
     */
    fun onSocketConnectionFailed(t: Throwable, host: String,
                                 accountType: TradingAccountType)

    fun onSocketAuthorizationFailed(accountType: TradingAccountType)

    fun onSocketAuthorizationSuccess(accountType: TradingAccountType)
}
