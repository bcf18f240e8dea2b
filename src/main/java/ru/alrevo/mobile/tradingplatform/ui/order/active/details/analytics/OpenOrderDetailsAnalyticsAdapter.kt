/*
 * Contract for the analytics calls made from an open order's details screen: tooltip opens,
 * new-order clicks, partial or full closes, chart errors, and chart type or timeframe picks.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.active.details.analytics

import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty

interface OpenOrderDetailsAnalyticsAdapter {

    fun onOrderPropertyHelpClicked(orderProperty: OrderProperty)

    fun onNewOrderClicked()

    fun orderPartiallyClosed()

    fun orderCompletelyClosed()

    fun chartErrorShown()

    fun onPlotVariantItemClicked(plotVariant: PlotVariant)

    fun onTimeFrameItemClicked(timeFrame: InstrumentTimeFrame)
}
