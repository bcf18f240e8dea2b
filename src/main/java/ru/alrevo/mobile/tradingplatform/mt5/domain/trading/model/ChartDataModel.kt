package ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model

/**
 * Bars of one symbol and timeframe as the MT4 and MT5 servers send them: prices are unscaled
 * longs (the value is the field divided by 10^digits), timestamps are in seconds.
 */
data class ChartDataModel(
    val symbol: String,
    val digits: Int,
    val timeframe: String,
    val candles: List<CandleData>
) {
    data class CandleData(
        val timestamp: Long,
        val open: Long,
        val close: Long,
        val high: Long,
        val low: Long,
        val ticksVolume: Int,
        val tradeVolume: Int
    )
}
