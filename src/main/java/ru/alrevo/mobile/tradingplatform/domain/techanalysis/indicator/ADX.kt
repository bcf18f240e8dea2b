/*
 * Computes the three ADX series from chart points. Directional movement and true range come from
 * each pair of consecutive bars. They are turned into per-bar percentage directional indicators,
 * smoothed with the exponential moving average helper, and combined into DX. DX is smoothed again
 * to give ADX. Intermediate values carry extra decimal places, and every output is cut to its last
 * length - (period + 80) + 1 values and rounded back to the input scale, returned as ADX, DI+ and
 * DI- in that order.
 */
package ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator

import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.core.compareTo
import ru.alrevo.mobile.tradingplatform.core.div
import ru.alrevo.mobile.tradingplatform.core.max
import ru.alrevo.mobile.tradingplatform.core.minus
import ru.alrevo.mobile.tradingplatform.core.plus
import ru.alrevo.mobile.tradingplatform.core.times
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig
import ru.alrevo.mobile.tradingplatform.storage.entity.InstrumentChartPoint

/**
 * Extra decimal places kept during the divisions so rounding does not compound before results are
 * scaled back to the points' scale.
 */
private const val ADX_CALCULATION_SCALE_OFFSET = 3

@OptIn(ExperimentalStdlibApi::class)
internal fun calculateADXLine(
    points: List<InstrumentChartPoint>,
    config: IndicatorConfig.ADX
): Triple<List<Decimal<*>>, List<Decimal<*>>, List<Decimal<*>>> {
    val ohlcv = points
    val length = ohlcv.size
    val period = config.period.toInt()
    val drawShift = 80
    // The outputs keep trimCount + 1 values; for 200 points and period 14 that is 200 - 94 + 1 =
    // 107. A negative count makes takeLast throw, so callers need at least period + 80 points,
    // which getMinCalculableSize reserves.
    val trimCount = length - (period + drawShift)

    require(ohlcv.isNotEmpty()) { "Points must not be empty" }
    require(period > 0) { "Incorrect period = $period" }
    require(length >= period) { "Points size smaller than period: $length < $period" }

    val scale = ohlcv.first().scale
    val calcScale = scale + ADX_CALCULATION_SCALE_OFFSET

    val plusDm = ArrayList<Decimal<*>>(length)
    val minusDm = ArrayList<Decimal<*>>(length)
    val tr = ArrayList<Decimal<*>>(length)

    // Index 0 has no previous bar, so zeros are seeded to keep all three lists aligned index by
    // index with points.
    plusDm.add(DecimalFactory.valueOf(0, calcScale))
    minusDm.add(DecimalFactory.valueOf(0, calcScale))
    tr.add(DecimalFactory.valueOf(0, calcScale))

    for (i in 1 until length) {
        val curr = ohlcv[i]
        val prev = ohlcv[i - 1]
        val upMove = if (curr.high > prev.high) curr.high - prev.high else DecimalFactory.valueOf(0, calcScale)
        val downMove = if (prev.low > curr.low) prev.low - curr.low else DecimalFactory.valueOf(0, calcScale)
        val pdm: Decimal<*>
        val ndm: Decimal<*>
        // Only the larger move counts; equal moves, including both being zero, record no
        // directional movement on either side.
        if (upMove > downMove) {
            pdm = upMove
            ndm = DecimalFactory.valueOf(0, calcScale)
        } else if (upMove < downMove) {
            pdm = DecimalFactory.valueOf(0, calcScale)
            ndm = downMove
        } else {
            pdm = DecimalFactory.valueOf(0, calcScale)
            ndm = DecimalFactory.valueOf(0, calcScale)
        }
        plusDm.add(pdm)
        minusDm.add(ndm)

        // True range is the largest of the bar's own span and its distances from the previous
        // close.
        val tr1 = (curr.high - curr.low).abs()
        val tr2 = (curr.high - prev.close).abs()
        val tr3 = (curr.low - prev.close).abs()
        tr.add(tr1.max(tr2).max(tr3))
    }

    val plusDi = plusDm.mapIndexed { index, decimal ->
        if (!tr[index].isZero()) {
            (DecimalFactory.valueOf(100, calcScale) * decimal) / tr[index]
        } else {
            DecimalFactory.valueOf(0, calcScale)
        }
    }
    val emaPlusDi = plusDi.calculateExponentialMovingAverage(period)

    val minusDi = minusDm.mapIndexed { index, decimal ->
        if (!tr[index].isZero()) {
            (DecimalFactory.valueOf(100, calcScale) * decimal) / tr[index]
        } else {
            DecimalFactory.valueOf(0, calcScale)
        }
    }
    val emaMIdi = minusDi.calculateExponentialMovingAverage(period)

    val dx = emaPlusDi.zip(emaMIdi)
        .map { (plus, minus) ->
            val sum = plus + minus
            if (!sum.isZero()) {
                DecimalFactory.valueOf(100, calcScale) *
                    ((plus - minus) / sum).abs()
            } else {
                DecimalFactory.valueOf(0, calcScale)
            }
        }
    val adx =
        dx.calculateExponentialMovingAverage(period)
            .takeLast(trimCount + 1)
            .map { DecimalFactory.valueOf(it, scale) }
    val emaPlusDiTrimmed =
        emaPlusDi
            .takeLast(trimCount + 1)
            .map { DecimalFactory.valueOf(it, scale) }
    val emaMIdiTrimmed =
        emaMIdi
            .takeLast(trimCount + 1)
            .map { DecimalFactory.valueOf(it, scale) }

    return Triple(adx, emaPlusDiTrimmed, emaMIdiTrimmed)
}
