/*
 * Feeds UpdateCandleUseCaseImpl three ticks after a one-hour bar, records every bar it reports
 * through its two callbacks, and checks their open, high, low, close and volume. setParameters
 * must come first, since it supplies the callbacks, the starting candle, the timeframe and the
 * digits that setTick works from.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.ChartDataModel
import ru.alrevo.mobile.tradingplatform.storage.entity.InstrumentChartPoint
import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick

/**
 * The live bar of the chart: ticks inside the last bar's hour widen it, the first tick after it
 * opens a new bar.
 */
class UpdateCandleUseCaseImplTest {

    /**
     * Prices are unscaled at 5 digits, so 112_000 is 1.12000. The ask is 20 units above the bid,
     * and timestamps are in milliseconds, unlike the candle's seconds.
     */
    private fun tick(timestampMillis: Long, unscaledBid: Long) = QuotationTick(
        instrumentId = "EURUSD",
        bid = DecimalFactory.valueOfUnscaled(unscaledBid, 5),
        ask = DecimalFactory.valueOfUnscaled(unscaledBid + 20, 5),
        pipCostBuy = 0f,
        pipCostSell = 0f,
        timestamp = timestampMillis,
        realBid = DecimalFactory.valueOfUnscaled(unscaledBid, 5),
        realAsk = DecimalFactory.valueOfUnscaled(unscaledBid + 20, 5)
    )

    private fun InstrumentChartPoint.ohlc() =
        listOf(open.unscaledValue(), high.unscaledValue(), low.unscaledValue(), close.unscaledValue())

    @Test
    fun ticksWidenTheLastBarUntilItsHourEndsThenANewBarOpens() {
        val updated = mutableListOf<InstrumentChartPoint>()
        val appended = mutableListOf<InstrumentChartPoint>()
        val useCase = UpdateCandleUseCaseImpl()
        useCase.setParameters(
            isRealQuotesEnabled = false,
            updateBarCallback = { updated += it },
            appendNewBarCallback = { appended += it },
            // The bar of 01:00-02:00, timestamps in seconds as the servers send them.
            candle = ChartDataModel.CandleData(
                timestamp = 3600,
                open = 110_000,
                close = 110_500,
                high = 111_000,
                low = 109_000,
                ticksVolume = 10,
                tradeVolume = 10
            ),
            timeFrame = InstrumentTimeFrame.Hour1,
            digits = 5
        )

        // 3_601_000 ms is 3601 s, inside the bar that starts at 3600. High and close become
        // 112_000, low stays 109_000, and volume goes from 10 to 11.
        useCase.setTick(tick(3_601_000, 112_000))
        // 7_250_000 ms is 7250 s, past the hour's end at 7200, so a new bar opens with all four
        // prices at 110_100 and volume 1.
        useCase.setTick(tick(7_250_000, 110_100))
        // 7300 s falls inside the new bar: low and close drop to 110_050 and volume reaches 2.
        useCase.setTick(tick(7_300_000, 110_050))

        assertEquals(listOf(110_000L, 112_000L, 109_000L, 112_000L), updated[0].ohlc())
        assertEquals(11, updated[0].volume)
        assertEquals(listOf(110_100L, 110_100L, 110_100L, 110_100L), appended.single().ohlc())
        assertEquals(1, appended.single().volume)
        assertEquals(listOf(110_100L, 110_100L, 110_050L, 110_050L), updated[1].ohlc())
        assertEquals(2, updated[1].volume)
    }
}
