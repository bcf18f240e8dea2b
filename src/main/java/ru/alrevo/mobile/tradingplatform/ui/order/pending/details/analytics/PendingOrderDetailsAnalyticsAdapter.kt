/*
 * Declares the analytics callbacks for the pending-order details screen: property help and input
 * taps, new-order and cancel actions, a confirmed cancel, chart errors, and chart type or
 * timeframe choices.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.pending.details.analytics

import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty

interface PendingOrderDetailsAnalyticsAdapter {

    fun onOrderPropertyHelpClicked(orderProperty: OrderProperty)

    fun onOrderPropertyInputClicked(orderProperty: OrderProperty)

    fun onNewOrderClicked()

    fun onCancelOrderClicked()

    fun onOrderCanceled()

    fun chartErrorShown()

    fun onPlotVariantItemClicked(plotVariant: PlotVariant)

    fun onTimeFrameItemClicked(timeFrame: InstrumentTimeFrame)
}
