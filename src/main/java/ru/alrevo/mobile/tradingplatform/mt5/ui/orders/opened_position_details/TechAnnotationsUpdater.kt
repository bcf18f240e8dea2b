/*
 * A Runnable that keeps the binding and chart data from construction and, when run, hands the
 * chart data's technical analysis annotations to the chart.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details

import ru.alrevo.mobile.tradingplatform.databinding.FragmentOrdersOpenDetailsChartBinding
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ChartData

class TechAnnotationsUpdater(
    private val binding: FragmentOrdersOpenDetailsChartBinding,
    private val chartData: ChartData
) : Runnable {
    override fun run() {
        // The annotations property is read when run executes, not when the runnable is created.
        binding.instrumentChart.maybeUpsertTechIndicatorsAnnotations(
            chartData.techAnalysisAnnotations
        )
    }
}
