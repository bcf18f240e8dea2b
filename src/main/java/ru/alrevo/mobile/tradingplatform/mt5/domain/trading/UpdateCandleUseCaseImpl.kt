/*
 * Keeps one open candle and folds incoming quote ticks into it, reporting each change through
 * callbacks. setParameters must run first to seed the candle, time frame and callbacks. Each
 * setTick then either extends the current bar or starts a new bar aligned to a time-frame
 * boundary. Prices stay as unscaled longs and become decimals with digits only when a chart point
 * is built.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import javax.inject.Inject

import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.toMillis
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.ChartDataModel
import ru.alrevo.mobile.tradingplatform.repository.mapper.instrument.toNetworkModel
import ru.alrevo.mobile.tradingplatform.storage.entity.InstrumentChartPoint
import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick

class UpdateCandleUseCaseImpl @Inject constructor() : UpdateCandleUseCase {
    private var close: Long = 0
    private var high: Long = 0
    private var low: Long = 0
    private var isRealQuotesEnabled = false

    private var updateBarCallback: (InstrumentChartPoint) -> Unit = {}

    private var appendNewBarCallback: (InstrumentChartPoint) -> Unit = {}

    private var open: Long = 0
    private var timeFrameLong: Long = 0
    private var timeFrame: InstrumentTimeFrame = InstrumentTimeFrame.Hour1
    private var digits: Int = 1
    private var lastCandleTimestamp: Long = 0
    private var volume: Int = 1

    override fun setParameters(
        isRealQuotesEnabled: Boolean,
        updateBarCallback: (InstrumentChartPoint) -> Unit,
        appendNewBarCallback: (InstrumentChartPoint) -> Unit,
        candle: ChartDataModel.CandleData,
        timeFrame: InstrumentTimeFrame,
        digits: Int
    ) {
        this.isRealQuotesEnabled = isRealQuotesEnabled
        this.updateBarCallback = updateBarCallback
        this.appendNewBarCallback = appendNewBarCallback
        this.timeFrame = timeFrame
        this.timeFrameLong = timeFrame.toMillis()
        this.digits = digits
        // Multiplied by 1000 so the candle start is in the same unit as the toMillis length added
        // to it in setTick.
        this.lastCandleTimestamp = candle.timestamp * 1000
        this.volume = candle.ticksVolume.toInt()
        this.low = candle.low
        this.high = candle.high
        this.open = candle.open
    }

    override fun setTick(tick: QuotationTick) {
        // The unscaled values keep comparisons on raw integers, so high and low are compared
        // without decimal scale.
        val price = if (isRealQuotesEnabled) tick.realBid.unscaledValue() else tick.bid.unscaledValue()
        val time = tick.timestamp
        // With a time frame of 3,600,000 and a candle start of 7,200,000, a tick at 10,000,000
        // updates the bar and a tick at 10,800,000 opens a new one. Ticks earlier than the candle
        // start also take the update branch.
        if (time < lastCandleTimestamp + timeFrameLong) {
            // not closed bar update
            close = price
            // Only close widens low and high; open keeps its seeded value until a new bar starts.
            if (close < low) low = close
            if (close > high) high = close
            // volume is pre-incremented, so each update tick adds one before the point is emitted.
            val updatedPoint = InstrumentChartPoint(
                tick.instrumentId,
                timeFrame.toNetworkModel(),
                time,
                DecimalFactory.valueOfUnscaled(open, digits),
                DecimalFactory.valueOfUnscaled(high, digits),
                DecimalFactory.valueOfUnscaled(low, digits),
                DecimalFactory.valueOfUnscaled(close, digits),
                digits,
                ++volume
            )
            updateBarCallback.invoke(updatedPoint)
        } else {
            // need to open new bar
            close = price
            open = price
            high = price
            low = price
            // This guards the modulo against a zero time frame, which would leave the old start in
            // place. Example: time 10,950,000 with 3,600,000 gives a start of 10,800,000.
            if (timeFrameLong != 0L) {
                lastCandleTimestamp = time - time % timeFrameLong
            }
            // The opening tick counts as the bar's first tick.
            volume = 1
            val updatedPoint = InstrumentChartPoint(
                tick.instrumentId,
                timeFrame.toNetworkModel(),
                time,
                DecimalFactory.valueOfUnscaled(open, digits),
                DecimalFactory.valueOfUnscaled(high, digits),
                DecimalFactory.valueOfUnscaled(low, digits),
                DecimalFactory.valueOfUnscaled(close, digits),
                digits,
                volume
            )
            appendNewBarCallback.invoke(updatedPoint)
        }
    }
}
