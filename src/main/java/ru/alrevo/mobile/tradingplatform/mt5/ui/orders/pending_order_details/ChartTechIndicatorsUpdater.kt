/*
 * Runnable that passes the captured chart data's technical-analysis annotations to the instrument
 * chart to upsert; the data is fixed at construction, so newer data needs a new instance.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.pending_order_details

import ru.alrevo.mobile.tradingplatform.databinding.FragmentOrdersPendingDetailsBinding
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ChartData

internal class ChartTechIndicatorsUpdater(
    private val binding: FragmentOrdersPendingDetailsBinding,
    private val chartData: ChartData
) : Runnable {

    override fun run() {
        binding.instrumentChart.maybeUpsertTechIndicatorsAnnotations(chartData.techAnalysisAnnotations)
    }
}
