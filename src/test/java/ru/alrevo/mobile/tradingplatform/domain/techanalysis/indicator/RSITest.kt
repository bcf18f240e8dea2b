package ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator

import org.decimal4j.immutable.Decimal0f
import org.decimal4j.immutable.Decimal2f
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.LineThickness
import ru.alrevo.mobile.tradingplatform.storage.entity.InstrumentChartPoint

class RSITest {

    private fun candle(index: Int, close: Double) = InstrumentChartPoint(
        "EURUSD", "M1", 60_000L * index,
        Decimal2f.valueOf(close), Decimal2f.valueOf(close), Decimal2f.valueOf(close), Decimal2f.valueOf(close), 2, 0,
    )

    @Test
    fun flatPricesGiveFiftyNoLossesAHundredAndGainsAndLossesAreSmoothedOverThePeriod() {
        val closes = List(46) { 10.0 } + listOf(12.0, 11.5, 11.5, 11.5)
        val config = IndicatorConfig.RSI(
            "rsi", "EURUSD", "RSI", "RSI",
            period = Decimal0f.valueOf(2),
            levels = emptyList(),
            indicatorLineColorPaletteIndex = 0,
            indicatorLineThickness = LineThickness.Thin,
            levelLineColorPaletteIndex = 0,
            levelLineThickness = LineThickness.Thin,
        )

        val rsi = calculateRSIPoints(closes.mapIndexed(::candle), config).map { it.doubleValue() }

        // 50 points with period 2 leave the last 50 - 41 = 9 values: bars 41..49.
        // Flat bars give 50; +2 gives average gain 1 and no loss, so 100; then -0.5 halves the gain
        // to 0.5 against a loss of 0.25 (RS 2, RSI 66.667), and flat bars shrink both alike.
        val expected = List(5) { 50.0 } + listOf(100.0, 66.667, 66.667, 66.667)
        assertEquals(expected.size, rsi.size)
        expected.zip(rsi).forEach { (want, got) -> assertEquals(want, got, 0.001) }
    }
}
