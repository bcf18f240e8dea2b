package ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator

import org.decimal4j.immutable.Decimal0f
import org.decimal4j.immutable.Decimal2f
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.LineThickness
import ru.alrevo.mobile.tradingplatform.storage.entity.InstrumentChartPoint
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.RSIConfigurationView

class IndicatorCalculatorImplTest {

    private fun candle(index: Int, close: Double) = InstrumentChartPoint(
        "EURUSD", "m1", 60_000L * index,
        Decimal2f.valueOf(close), Decimal2f.valueOf(close), Decimal2f.valueOf(close), Decimal2f.valueOf(close), 2, 0,
    )

    private fun rsi(period: Long) = IndicatorConfig.RSI(
        "rsi", "EURUSD", "RSI", "RSI",
        period = Decimal0f.valueOf(period),
        levels = listOf(RSIConfigurationView.Props.RSILevelProps(1, value = Decimal0f.valueOf(70))),
        indicatorLineColorPaletteIndex = 0,
        indicatorLineThickness = LineThickness.Thin,
        levelLineColorPaletteIndex = 0,
        levelLineThickness = LineThickness.Thin,
    )

    @Test
    fun rsiIsFiftyOnFlatPricesAHundredWithoutLossesAndSmoothsGainsAndLossesOverThePeriod() {
        val closes = List(46) { 10.0 } + listOf(12.0, 11.5, 11.5, 11.5)
        val candles = closes.mapIndexed(::candle)

        val lines = IndicatorCalculatorImpl().calculate(rsi(2), candles)

        // With period 2 the first 41 candles only warm the averages up: values start at bar 41.
        // Flat bars give 50; +2 gives average gain 1 and no loss, so 100; then -0.5 halves the gain
        // to 0.5 against a loss of 0.25 (RS 2, RSI 66.667), and flat bars shrink both alike.
        val rsiLine = lines.getValue(RSI_LINE_ID)
        val expected = List(5) { 50.0 } + listOf(100.0, 66.667, 66.667, 66.667)
        assertEquals(candles.drop(41).map { it.timestamp }, rsiLine.map { it.timestamp })
        expected.zip(rsiLine).forEach { (want, point) -> assertEquals(want, point.value.doubleValue(), 0.001) }
        // each level is drawn as a flat line over the same bars
        assertEquals(List(9) { 70.0 }, lines.getValue("$RSI_LEVEL_LINE_ID:70").map { it.value.doubleValue() })
        // too few candles for the period give no lines at all
        assertEquals(emptyMap<String, Any>(), IndicatorCalculatorImpl().calculate(rsi(2), candles.take(42)))
    }

    @Test
    fun simpleMovingAverageFollowsAOneCentStepThatThePeriodDoesNotDivide() {
        val candles = (List(5) { 10.0 } + List(5) { 10.01 }).mapIndexed(::candle)
        val config = IndicatorConfig.MovingAverage(
            "ma", "EURUSD", "MA", "MA", period = Decimal0f.valueOf(3),
            variant = IndicatorConfig.MovingAverage.Variant.Simple, price = IndicatorConfig.Price.Close,
            lineColorPaletteIndex = 0, lineThickness = LineThickness.Thin,
        )

        val line = IndicatorCalculatorImpl().calculate(config, candles).getValue(MOVING_AVERAGE_LINE_ID)

        // once the last three bars all close at 10.01, their mean is 10.01
        assertEquals(candles.drop(2).map { it.timestamp }, line.map { it.timestamp })
        assertEquals(List(3) { 10.01 }, line.takeLast(3).map { it.value.doubleValue() })
    }
}
