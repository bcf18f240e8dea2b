/*
 * Turns a list of chart candles into indicator lines for the chart. calculate picks a private
 * routine by the config's subtype, and each routine extracts a price series (open, close, high/low
 * median or volume), runs it through list helpers such as the moving averages, and packs the
 * result. Every routine ends in createIndicatorXYPoints, which pairs each computed value with its
 * candle by skipping the first period − 1 candles, so the period passed there decides where a line
 * starts on the time axis. The result maps line ids to point lists. Too few candles yield an empty
 * map or empty lists, depending on the indicator.
 */
package ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator

import javax.inject.Inject
import kotlin.math.min

import org.decimal4j.api.Decimal
import org.decimal4j.immutable.Decimal0f

import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.core.div
import ru.alrevo.mobile.tradingplatform.core.minus
import ru.alrevo.mobile.tradingplatform.core.plus
import ru.alrevo.mobile.tradingplatform.core.times
import ru.alrevo.mobile.tradingplatform.domain.entity.toMillis
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig
import ru.alrevo.mobile.tradingplatform.repository.mapper.instrument.toInstrumentTimeFrameDomainModel
import ru.alrevo.mobile.tradingplatform.storage.entity.IndicatorXYPoint
import ru.alrevo.mobile.tradingplatform.storage.entity.InstrumentChartPoint

import timber.log.Timber

/**
 * Holds no fields, so one instance can serve any number of calculate calls.
 */
class IndicatorCalculatorImpl @Inject constructor() : IndicatorCalculator {
    override fun calculate(
        config: IndicatorConfig,
        points: List<InstrumentChartPoint>
    ): Map<String, List<IndicatorXYPoint>> {
        // The when is an expression with no else branch, so a new IndicatorConfig subtype will not
        // compile until it gets a branch here.
        return when (config) {
            is IndicatorConfig.BollingerBands -> calculateBollingerBands(config, points)
            is IndicatorConfig.MovingAverage -> calculateMovingAverage(config, points)
            is IndicatorConfig.ParabolicSAR -> calculateParabolicSAR(config, points)
            is IndicatorConfig.Volumes -> calculateVolumes(config, points)
            is IndicatorConfig.AwesomeOscillator -> calculateAwesomeOscillator(config, points)
            is IndicatorConfig.FibRetracement -> calculateFibRetracement(config, points)
            is IndicatorConfig.Ichimoku -> calculateIchimoku(config, points)
            is IndicatorConfig.FibExpansion -> calculateFibExpansion(config, points)
            is IndicatorConfig.ADX -> calculateADX(config, points)
            is IndicatorConfig.RSI -> calculateRSI(config, points)
        }
    }

    private fun calculateBollingerBands(
        config: IndicatorConfig.BollingerBands,
        points: List<InstrumentChartPoint>
    ): Map<String, List<IndicatorXYPoint>> {
        val period = config.period.toInt()
        // With fewer candles than the period there is no full window, so the result is an empty
        // map rather than empty lines.
        return if (period <= points.size) {
            // Only Price.Open selects open prices; any other setting uses close prices.
            val targetPrices = points.map { if (config.price == IndicatorConfig.Price.Open) it.open else it.close }
            // Flipping the sign of the multiplier lets the bottom band reuse calculateStdDev with
            // the same middle line; the -1 is built at the deviation's scale.
            val negativeDeviation = DecimalFactory.valueOf(-1, config.deviation.scale)*config.deviation

            val middlePoints = targetPrices.calculateSimpleMovingAverage(period)
            val topPoints = targetPrices.calculateStdDev(middlePoints, period, config.deviation)
            val bottomPoints = targetPrices.calculateStdDev(middlePoints, period, negativeDeviation)

            // All three bands use the same period, so each starts at candle index period − 1 and
            // the bands stay aligned point for point.
            val topIndicatorPoints = createIndicatorXYPoints(config.id, BOLLINGER_BANDS_TOP_LINE, points, topPoints, period)
            val middleIndicatorPoints = createIndicatorXYPoints(config.id, BOLLINGER_BANDS_MIDDLE_LINE, points, middlePoints, period)
            val bottomIndicatorPoints = createIndicatorXYPoints(config.id, BOLLINGER_BANDS_BOTTOM_LINE, points, bottomPoints, period)

            mapOf(
                BOLLINGER_BANDS_TOP_LINE to topIndicatorPoints,
                BOLLINGER_BANDS_MIDDLE_LINE to middleIndicatorPoints,
                BOLLINGER_BANDS_BOTTOM_LINE to bottomIndicatorPoints,
            )
        } else {
            emptyMap()
        }
    }

    private fun calculateMovingAverage(config: IndicatorConfig.MovingAverage, points: List<InstrumentChartPoint>): Map<String, List<IndicatorXYPoint>> {
        val period = config.period.toInt()
        return if (period <= points.size) {
            val targetPrices = points.map { if (config.price == IndicatorConfig.Price.Open) it.open else it.close }
            // Each branch is a method reference bound to targetPrices, so the chosen average is
            // then called with just the period.
            val method = when (config.variant) {
                IndicatorConfig.MovingAverage.Variant.Simple -> targetPrices::calculateSimpleMovingAverage
                IndicatorConfig.MovingAverage.Variant.Exponential -> targetPrices::calculateExponentialMovingAverage
                IndicatorConfig.MovingAverage.Variant.Weighted -> targetPrices::calculateLinearWeightedMovingAverage
            }

            val movingAveragePoints = method(period)

            // The exponential average is aligned from the first candle (period 1), while simple
            // and weighted averages start at candle period − 1; for example, period 5 over 20
            // candles puts the first simple value on the fifth candle.
            mapOf(
                MOVING_AVERAGE_LINE_ID to createIndicatorXYPoints(
                    config.id,
                    MOVING_AVERAGE_LINE_ID,
                    points,
                    movingAveragePoints,
                    if (config.variant == IndicatorConfig.MovingAverage.Variant.Exponential) 1 else period
                )
            )

        } else {
            emptyMap()
        }
    }

    /**
     * The candle count is checked against config.period, which also sets where the line starts.
     */
    private fun calculateParabolicSAR(config: IndicatorConfig.ParabolicSAR, points: List<InstrumentChartPoint>): Map<String, List<IndicatorXYPoint>> {
        val period = config.period.toInt()

        // Unlike most routines, a short history still returns the line key, mapped to an empty
        // list, because zipping candles with no values yields nothing.
        val pointsSAR = if (points.size >= period) {
            calculateParabolicSARPoints(points, config)
        } else {
            emptyList()
        }

        return mapOf(
            PARABOLIC_SAR_LINE_ID to createIndicatorXYPoints(
                config.id,
                PARABOLIC_SAR_LINE_ID,
                points,
                pointsSAR,
                period
            )
        )
    }

    private fun calculateVolumes(config: IndicatorConfig.Volumes, points: List<InstrumentChartPoint>): Map<String, List<IndicatorXYPoint>> {
        // Each candle's volume becomes a whole-number decimal and, with period 1, is placed on its
        // own candle.
        return mapOf(
            VOLUMES_LINE_ID to createIndicatorXYPoints(
                config.id, VOLUMES_LINE_ID, points, points.map { Decimal0f.valueOf(it.volume.toLong()) }, 1
            )
        )
    }

    private fun calculateAwesomeOscillator(config: IndicatorConfig.AwesomeOscillator, points: List<InstrumentChartPoint>): Map<String, List<IndicatorXYPoint>> {
        val slowPeriod = config.slowPeriod.toInt()

        // Only the slow period is checked against the candle count.
        return if (slowPeriod > points.size) {
            emptyMap()
        } else {
            // The divisor takes the first candle's scale, so the medians are computed at that
            // scale.
            val two = DecimalFactory.valueOf(2, points.first().scale)
            val logMessageBuilder = StringBuilder("Awesome Oscillator\n\n")

            // Median price per candle is (high + low) / 2; for example, high 105 and low 95 give
            // 100.
            val median = points.map { (it.high + it.low) / two }
            logMessageBuilder.append("median: ${median.logPoints()}\n\n")

            val slowSMA = median.calculateSimpleMovingAverage(slowPeriod)
            logMessageBuilder.append("slowSMA: ${slowSMA.logPoints()}\n\n")

            val fastSMA = median.calculateSimpleMovingAverage(config.fastPeriod.toInt())
            logMessageBuilder.append("fastSMA: ${fastSMA.logPoints()}\n\n")

            val pointCount = min(fastSMA.size, slowSMA.size)
            val resultPoints = ArrayList<Decimal<*>>(pointCount)

            // The two averages can differ in length, so the longer one is read from offset delta
            // and both are consumed up to their last values. For example, 46 fast and 17 slow
            // values give delta 29, and the first result is fastSMA[29] − slowSMA[0].
            if (fastSMA.size < slowSMA.size) {
                val delta = slowSMA.size - fastSMA.size
                repeat(fastSMA.size) {
                    resultPoints.add(fastSMA[it] - slowSMA[it + delta])
                }
            } else {
                val delta = fastSMA.size - slowSMA.size
                repeat(slowSMA.size) {
                    resultPoints.add(fastSMA[it + delta] - slowSMA[it])
                }
            }

            // The intermediate series are logged once, each shortened by logPoints.
            Timber.d(logMessageBuilder.toString())

            // The line starts at candle max(slow, fast) − 1, where the later of the two windows is
            // first full.
            mapOf(
                AWESOME_OSCILLATOR_LINE_ID to createIndicatorXYPoints(
                    config.id,
                    AWESOME_OSCILLATOR_LINE_ID,
                    points,
                    resultPoints,
                    kotlin.math.max(config.slowPeriod.toInt(), config.fastPeriod.toInt())
                )
            )
        }
    }

    private fun calculateFibRetracement(config: IndicatorConfig.FibRetracement, points: List<InstrumentChartPoint>): Map<String, List<IndicatorXYPoint>> {
        // No values are computed here, so the line id always maps to an empty list.
        return mapOf(
            FIB_RETRACEMENT_LINE_ID to createIndicatorXYPoints(
                config.id,
                FIB_RETRACEMENT_LINE_ID,
                points,
                emptyList(),
                1
            ),
        )
    }

    private fun calculateIchimoku(config: IndicatorConfig.Ichimoku, points: List<InstrumentChartPoint>): Map<String, List<IndicatorXYPoint>> {
        val lowPoints = points.map { it.low }
        val highPoints = points.map { it.high }

        // Each midpoint line is computed only when there are at least as many candles as its
        // period; otherwise it stays empty.
        val tenkanSen = if (lowPoints.size >= config.tenkanSenPeriod.toInt())
            lowPoints.calculateCentersBetweenMinMax(highPoints, config.tenkanSenPeriod.toInt())
        else
            emptyList()
        val kijunSen = if (lowPoints.size >= config.kijunSenPeriod.toInt())
            lowPoints.calculateCentersBetweenMinMax(highPoints, config.kijunSenPeriod.toInt())
        else
            emptyList()
        // Span A is derived from the tenkan and kijun series, so it needs both of them.
        val senkouSpanA = if (tenkanSen.isNotEmpty() && kijunSen.isNotEmpty())
            tenkanSen.calculateCentersBetweenPoints(kijunSen)
        else
            emptyList()
        val senkouSpanB = if (lowPoints.size >= config.senkouSpanBPeriod.toInt())
            lowPoints.calculateCentersBetweenMinMax(highPoints, config.senkouSpanBPeriod.toInt())
        else
            emptyList()

        // Any missing series drops the whole indicator rather than drawing part of it.
        return if (tenkanSen.isEmpty() || kijunSen.isEmpty() || senkouSpanA.isEmpty() || senkouSpanB.isEmpty()) {
            emptyMap()
        } else {
            // The lagging line is the raw close series, placed on its own candles with period 1
            // and no shift.
            val chikouSpan = points.map { it.close }

            val tenkanSenPoints = createIndicatorXYPoints(config.id, TENKAN_LINE_ID, points, tenkanSen, config.tenkanSenPeriod.toInt())
            val kijunSenPoints = createIndicatorXYPoints(config.id, KIJUN_LINE_ID, points, kijunSen, config.kijunSenPeriod.toInt())
            // Both leading spans are shifted forward by kijunSenPeriod time frames, so with kijun
            // 26 each span point moves 26 frames ahead. Span A starts at the later of the tenkan
            // and kijun windows.
            val senkouSpanAPoints = createIndicatorXYPoints(config.id, SENKOU_A_LINE_ID, points, senkouSpanA, kotlin.math.max(config.tenkanSenPeriod.toInt(), config.kijunSenPeriod.toInt()), config.kijunSenPeriod.toInt())
            val senkouSpanBPoints = createIndicatorXYPoints(config.id, SENKOU_B_LINE_ID, points, senkouSpanB, config.senkouSpanBPeriod.toInt(), config.kijunSenPeriod.toInt())
            val chikouSpanPoints = createIndicatorXYPoints(config.id, CHIKOU_LINE_ID, points, chikouSpan, 1)

            // Only lines that ended up with points are put into the map.
            buildMap {
                if (tenkanSenPoints.isNotEmpty()) put(TENKAN_LINE_ID, tenkanSenPoints)
                if (kijunSenPoints.isNotEmpty()) put(KIJUN_LINE_ID, kijunSenPoints)
                if (senkouSpanAPoints.isNotEmpty()) put(SENKOU_A_LINE_ID, senkouSpanAPoints)
                if (senkouSpanBPoints.isNotEmpty()) put(SENKOU_B_LINE_ID, senkouSpanBPoints)
                if (chikouSpanPoints.isNotEmpty()) put(CHIKOU_LINE_ID, chikouSpanPoints)
            }
        }
    }

    /**
     * As with the retracement, this line always maps to an empty list.
     */
    private fun calculateFibExpansion(config: IndicatorConfig.FibExpansion, points: List<InstrumentChartPoint>): Map<String, List<IndicatorXYPoint>> {
        return mapOf(
            FIB_EXPANSION_LINE_ID to createIndicatorXYPoints(
                config.id,
                FIB_EXPANSION_LINE_ID,
                points,
                emptyList(),
                1
            ),
        )
    }

    private fun calculateADX(config: IndicatorConfig.ADX, points: List<InstrumentChartPoint>): Map<String, List<IndicatorXYPoint>> {
        val iterationAbundance = 80
        // A line is produced only when there are more candles than period + 80; for example,
        // period 14 needs at least 95 candles. The same count places the line's first point at
        // candle index period + 79, which is 93 for period 14.
        val requiredPointsCount = config.period.toInt() + iterationAbundance

        // Too short a history still returns all three keys with empty lists, unlike RSI, which
        // returns an empty map.
        return if (requiredPointsCount >= points.size) {
            mapOf(
                ADX_MAIN_LINE_ID to emptyList(),
                ADX_PLUS_LINE_ID to emptyList(),
                ADX_MINUS_LINE_ID to emptyList(),
            )
        } else {
            // The helper returns three series, main, plus and minus, which are destructured in
            // that order.
            val (ADXPoints, ADXPlusPoints, ADXMinusPoints) = calculateADXLine(points, config)

            mapOf(
                ADX_MAIN_LINE_ID to createIndicatorXYPoints(
                    config.id,
                    ADX_MAIN_LINE_ID,
                    points,
                    ADXPoints,
                    requiredPointsCount
                ),
                ADX_PLUS_LINE_ID to createIndicatorXYPoints(
                    config.id,
                    ADX_PLUS_LINE_ID,
                    points,
                    ADXPlusPoints,
                    requiredPointsCount
                ),
                ADX_MINUS_LINE_ID to createIndicatorXYPoints(
                    config.id,
                    ADX_MINUS_LINE_ID,
                    points,
                    ADXMinusPoints,
                    requiredPointsCount
                )
            )
        }
    }

    private fun calculateRSI(config: IndicatorConfig.RSI, points: List<InstrumentChartPoint>): Map<String, List<IndicatorXYPoint>> {
        val iterationAbundance = 40
        // RSI needs more than period + 40 candles, so 55 for period 14, and its line starts at
        // candle index period + 39.
        val requiredPointsCount = config.period.toInt() + iterationAbundance

        return if (requiredPointsCount >= points.size) {
            emptyMap()
        } else {
            val rsiPoints = calculateRSIPoints(points, config)

            buildMap {
                put(
                    RSI_LINE_ID, createIndicatorXYPoints(
                        config.id,
                        RSI_LINE_ID,
                        points,
                        rsiPoints,
                        requiredPointsCount
                    )
                )
                // Each configured level becomes a flat line at that value, as long as the RSI
                // series and keyed by the level id plus ':' and the value. Two levels with the
                // same value share a key, so the later put replaces the earlier one.
                config.levels.forEach { level ->
                    val levelPointsData = List(rsiPoints.size) { Decimal0f.valueOf(level.value) }
                    put(
                        RSI_LEVEL_LINE_ID + ":${level.value}", createIndicatorXYPoints(
                            config.id,
                            RSI_LEVEL_LINE_ID + ":${level.value}",
                            points,
                            levelPointsData,
                            requiredPointsCount
                        )
                    )
                }
            }
        }

    }

    private fun createIndicatorXYPoints(
        indicatorId: String,
        lineId: String,
        original: List<InstrumentChartPoint>,
        calculated: List<Decimal<*>>,
        period: Int,
        offset: Int = 0 //shift of every point, in time frames
    ): List<IndicatorXYPoint> {
        // A period below 1 would give a negative start index, so it is rejected with an exception.
        if (period <= 0) throw IllegalArgumentException("Incorrect period = $period")
        // Value i of calculated belongs to candle startNumber + i, because the first period − 1
        // candles have no full window. For example, 10 candles, period 3 and 8 values pair candles
        // 2..9 with values 0..7.
        val startNumber = period - 1
        // Every point's timestamp is moved by offset × the time-frame length. The first candle's
        // time frame is applied to all points; no candles give no points.
        if (original.isEmpty()) return emptyList()
        val timeFrameOffsetMillis = original.first().timeFrame.toInstrumentTimeFrameDomainModel().toMillis() * offset

        // zip stops at the shorter list, so surplus values or candles are dropped, and a period
        // larger than the candle count gives an empty slice and no points.
        return original.slice(startNumber until original.size)
            .zip(calculated)
            .map {
                IndicatorXYPoint(
                    indicatorId,
                    lineId,
                    original.first().timeFrame,
                    it.first.timestamp + timeFrameOffsetMillis,
                    it.second
                )
            }
    }
}
