/*
 * Carries one chart payload in one of two variants: quotations, indicator groups, optional
 * annotation configs and an optional preformatted value.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.entity

import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig

sealed class PlotBuildCommand {

    data class BuildNewPlot(
        val quotationsPlot: QuotationsPlot,
        val indicatorGroups: List<TechIndicatorPlotGroup>,
        val indicatorAnnotationsConfigs: List<IndicatorConfig> = emptyList(),
        val specificChartCurrentFormattedValue: String? = null
    ) : PlotBuildCommand()

    /**
     * Has the same fields and defaults as BuildNewPlot, so only the subtype tells the two commands
     * apart.
     */
    data class UpdateSeries(
        val quotationsPlot: QuotationsPlot,
        val indicatorGroups: List<TechIndicatorPlotGroup>,
        val indicatorAnnotationsConfigs: List<IndicatorConfig> = emptyList(),
        val specificChartCurrentFormattedValue: String? = null
    ) : PlotBuildCommand()
}
