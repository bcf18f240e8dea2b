/*
 * Contract for feeding quotation ticks into a chart candle, with configuration passed through
 * setParameters and ticks through setTick.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.ChartDataModel
import ru.alrevo.mobile.tradingplatform.storage.entity.InstrumentChartPoint
import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick

interface UpdateCandleUseCase {
    fun setParameters(
            isRealQuotesEnabled: Boolean,
            updateBarCallback: (InstrumentChartPoint) -> Unit,
            appendNewBarCallback: (InstrumentChartPoint) -> Unit,
            candle: ChartDataModel.CandleData,
            timeFrame: InstrumentTimeFrame,
            digits: Int)

    fun setTick(tick: QuotationTick)
}
