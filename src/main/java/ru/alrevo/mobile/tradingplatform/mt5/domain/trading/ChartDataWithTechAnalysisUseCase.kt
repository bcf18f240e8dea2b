/*
 * Declares operations that build chart data by combining a quotations plot with technical-analysis
 * indicators for an instrument and time frame.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig
import ru.alrevo.mobile.tradingplatform.storage.entity.InstrumentChartPoint
import ru.alrevo.mobile.tradingplatform.ui.components.entity.QuotationsPlot

interface ChartDataWithTechAnalysisUseCase {
    /**
     * Unlike getChartData this is not a suspend function, so it can be called outside a coroutine.
     */
    fun updateIndicatorConfig(indicatorConfig: IndicatorConfig)
    /**
     * The nullable return type lets an implementation report that no indicator data exists for the
     * given points.
     */
    fun getSpecificChartIndicatorData(points: List<InstrumentChartPoint>): TechIndicatorData?
    suspend fun getChartData(
        instrumentName: String,
        instrumentTimeFrame: InstrumentTimeFrame,
        plotVariant: PlotVariant,
        quotationsPlot: QuotationsPlot
    ): ChartData
}
