/*
 * Bundles plots that share one placement strategy and one value scale.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.entity

data class TechIndicatorPlotGroup(
    val placementStrategy: PlotPlacementStrategy,
    val valueScale: Int,
    val plots: List<TechIndicatorPlot>
)
