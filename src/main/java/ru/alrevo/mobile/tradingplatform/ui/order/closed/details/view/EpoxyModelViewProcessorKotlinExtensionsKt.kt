/*
 * Lets an Epoxy model-building block add a ClosedOrderMiniPlotView model configured through its
 * builder.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.closed.details.view

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.closedOrderMiniPlotView(modelInitializer: ClosedOrderMiniPlotViewModelBuilder.() -> Unit) {
    add(ClosedOrderMiniPlotViewModel_().apply(modelInitializer))
}
