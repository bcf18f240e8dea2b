package ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator

import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.core.div
import ru.alrevo.mobile.tradingplatform.core.minus
import ru.alrevo.mobile.tradingplatform.core.plus
import ru.alrevo.mobile.tradingplatform.core.times
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig
import ru.alrevo.mobile.tradingplatform.storage.entity.InstrumentChartPoint

/**
 * Extra decimal places on top of the price scale, so the divisions below keep precision before the
 * RSI is produced.
 */
private const val RSI_CALCULATION_SCALE_OFFSET = 3

/**
 * Method for calculation RSI indicator
 * RSI calculates via EMA
 */
fun calculateRSIPoints(
    points: List<InstrumentChartPoint>,
    config: IndicatorConfig.RSI
): List<Decimal<*>> {
    val size = points.size
    val period = config.period.toInt()
    // 40 points plus period - 1
    val returnItemsCnt = 40 + (period - 1)

    // number of last points that are returned
    val startIndex = size - returnItemsCnt

    require(points.isNotEmpty()) { "Points must not be empty" }
    require(period > 0) { "Incorrect period = $period" }
    require(size > period) { "Points size smaller than period: $size < $period" }

    val scale = points.first().scale + RSI_CALCULATION_SCALE_OFFSET

    val periodSlice = DecimalFactory.valueOf(period, scale)
    val hundred = DecimalFactory.valueOf(100, scale)
    val one = DecimalFactory.valueOf(1, scale)
    val zero = DecimalFactory.valueOf(0, scale)

    val avgGainBuff = ArrayList<Decimal<*>>(size)
    val avgLossBuff = ArrayList<Decimal<*>>(size)
    // final RSI points
    val rsiBuff = ArrayList<Decimal<*>>(size)

    // Prefilled with zeros so index assignment works, and entries below period stay zero.
    repeat(size) {
        avgGainBuff.add(zero)
        avgLossBuff.add(zero)
        rsiBuff.add(zero)
    }

    var gainSum =
        zero // first gain sum in EMA
    var lossSum =
        zero // first loss sum in EMA
    // Seed averages are a simple mean of the first period changes, which needs period + 1 points.
    // That is why size must exceed period.
    for (i in 1..period) {
        // calculate relative strength
        val change = points[i].close - points[i - 1].close
        gainSum += if (change.isPositive) change else zero
        lossSum += if (change.isNegative) change.abs() else zero
    }

    avgGainBuff[period] = gainSum / periodSlice
    avgLossBuff[period] = lossSum / periodSlice

    // Zero average loss would divide by zero. RSI is 50 when gains are also zero, and 100
    // otherwise.
    if (avgLossBuff[period].isZero()) {
        rsiBuff[period] = if (avgGainBuff[period].isZero()) DecimalFactory.valueOf(
            50,
            scale
        ) else hundred
    } else {
        // RSI = 100 - 100 / (1 + RS). With average gain 2 and average loss 1, RS = 2 and RSI =
        // 66.67.
        rsiBuff[period] = hundred - (hundred / (one + (avgGainBuff[period] / avgLossBuff[period])))
    }

    // RS := (ΣGains_{EMA period} / period)/(ΣLoss_{EMA period} / period)
    // we reuse the gain and loss signals to calculation moving averages
    // we need smaller signal to calculate RR

    var avgGain: Decimal<*>
    var avgLoss: Decimal<*>
    // Smoothing is avg = (prev * (period - 1) + current) / period. With period 14, prev 1.0 and
    // current 2.4, it gives (13 + 2.4) / 14 = 1.1.
    val exponentialMultiplier = periodSlice - one

    for (i in period + 1 until size) {
        val change = points[i].close - points[i - 1].close
        val currentGain = if (change.isPositive) change else zero
        val currentLoss = if (change.isNegative) change.abs() else zero

        // EMA_i = C_i * (closeWeight) + Prev_i * (1 - closeWeight)
        // where closeWeight = 1 / n
        // n - time period
        avgGain = (avgGainBuff[i - 1] * (exponentialMultiplier) + currentGain) / periodSlice

        avgLoss = (avgLossBuff[i - 1] * (exponentialMultiplier) + currentLoss) / periodSlice

        avgGainBuff[i] = avgGain
        avgLossBuff[i] = avgLoss

        if (avgLossBuff[i].isZero()) {
            rsiBuff[i] =
                if (avgGainBuff[i].isZero()) DecimalFactory.valueOf(50, scale) else hundred
        } else {
            // rr
            val rr = avgGainBuff[i] / avgLossBuff[i]
            // rsi
            rsiBuff[i] = hundred - (hundred / (one + rr))
        }
    }

    // Returns the last size - (39 + period) values. With 100 points and period 14, that is the
    // last 47.
    return rsiBuff.takeLast(startIndex.coerceAtLeast(0))
}
