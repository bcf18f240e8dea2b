/*
 * Contract for fetching chart data for one symbol and timeframe, bounded by a to value and a
 * count.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.ChartDataModel

interface GetChartDataUseCase {
    suspend fun getChartData(
        symbolName: String,
        timeframe: InstrumentTimeFrame,
        to: Long,
        count: Int
    ): ChartDataModel
}
