/*
 * Converts two chart responses into the shared ChartDataModel so candle code can use either
 * source. The MT4 response keeps its timeframe string and has one bar volume, which fills both
 * volume fields. The other response converts its timeframe with toTimeFrameString and carries tick
 * and trade volumes separately. Bar order and timestamps are kept as given.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model

import com.lanralor.cpp.mobile.v2.ChartResponse

import ru.alrevo.mobile.tradingplatform.mt4.data.ws_usecases.ChartUseCase
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.toTimeFrameString

fun ChartUseCase.ChartResponseMT4.toChartDataResponse(): ChartDataModel {
    return ChartDataModel(
        symbol = symbol,
        digits = digits,
        timeframe = timeframe,
        candles = bars.map { bar ->
            ChartDataModel.CandleData(
                timestamp = bar.timestamp,
                open = bar.open,
                close = bar.close,
                high = bar.high,
                low = bar.low,
                ticksVolume = bar.volume,
                tradeVolume = bar.volume
            )
        }
    )
}

fun ChartResponse.toChartDataResponse(): ChartDataModel {
    return ChartDataModel(
        symbol = symbol,
        digits = digits,
        timeframe = timeframe.toTimeFrameString(),
        candles = candlesList.map { bar ->
            ChartDataModel.CandleData(
                timestamp = bar.timestamp,
                open = bar.open,
                close = bar.close,
                high = bar.high,
                low = bar.low,
                ticksVolume = bar.ticksVolume,
                tradeVolume = bar.tradeVolume
            )
        }
    )
}
