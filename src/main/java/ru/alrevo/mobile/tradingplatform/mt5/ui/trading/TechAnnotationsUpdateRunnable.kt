/*
 * A Runnable that, when run, hands the captured chart data's technical-analysis annotations to the
 * chart's upsert method.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import ru.alrevo.mobile.tradingplatform.databinding.FragmentTradingMt5Binding
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ChartData

class TechAnnotationsUpdateRunnable(
    private val binding: FragmentTradingMt5Binding,
    private val chartData: ChartData
) : Runnable {

    override fun run() {
        binding.instrumentChart
            .maybeUpsertTechIndicatorsAnnotations(chartData.techAnalysisAnnotations)
    }
}
