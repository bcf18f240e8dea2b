/*
 * Bundles what a chart needs to draw: an optional quotations plot, technical-analysis annotation
 * configs and indicator plot groups.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig
import ru.alrevo.mobile.tradingplatform.ui.components.entity.QuotationsPlot
import ru.alrevo.mobile.tradingplatform.ui.components.entity.TechIndicatorPlotGroup

/**
 * The quotations plot may be null, and the chart label defaults to null when none is given.
 */
data class ChartData(
    val quotationsPlot: QuotationsPlot?,
    val techAnalysisAnnotations: List<IndicatorConfig>,
    val techIndicatorPlotGroups: List<TechIndicatorPlotGroup>,
    val specificChartLabel: String? = null,
)
