/*
 * Maps chart settings to UI models: a plot variant to a drawable resource, and an indicator
 * configuration plus its computed line groups to a list of TechIndicatorPlot models.
 * toIndicatorPlotUiModel dispatches on the config subtype to a private builder. Most builders look
 * up their lines by id in the shared list, return an empty list when a required line is missing,
 * and drop points older than maxLeftTimestamp. They then resolve palette indices to colour
 * resources and LineThickness values to floats through toDp. Each plot id is the config id
 * followed by a line-specific suffix.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.mapper

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import kotlin.math.max
import ru.alrevo.mobile.tradingplatform.BuildConfig
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.LineThickness
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.ADX_MAIN_LINE_ID
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.ADX_MINUS_LINE_ID
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.ADX_PLUS_LINE_ID
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.AWESOME_OSCILLATOR_LINE_ID
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.BOLLINGER_BANDS_BOTTOM_LINE
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.BOLLINGER_BANDS_MIDDLE_LINE
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.BOLLINGER_BANDS_TOP_LINE
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.CHIKOU_LINE_ID
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.KIJUN_LINE_ID
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.MOVING_AVERAGE_LINE_ID
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.PARABOLIC_SAR_LINE_ID
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.RSI_LEVEL_LINE_ID
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.RSI_LINE_ID
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.SENKOU_A_LINE_ID
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.SENKOU_B_LINE_ID
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.TENKAN_LINE_ID
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.VOLUMES_LINE_ID
import ru.alrevo.mobile.tradingplatform.storage.entity.IndicatorLineGroup
import ru.alrevo.mobile.tradingplatform.ui.components.entity.TechIndicatorPlot
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.ColorPaletteView
import ru.alrevo.mobile.tradingplatform.util.resources.isFXTM

/**
 * The when has no else branch, so adding a PlotVariant value stops compilation until a drawable is
 * chosen for it here.
 */
@DrawableRes
fun PlotVariant.toDrawableRes() = when (this) {
    PlotVariant.CandleStick -> R.drawable.ic_candlesticks_24
    PlotVariant.Bar -> R.drawable.ic_bars_24
    PlotVariant.Line -> R.drawable.ic_line_plot_24
    PlotVariant.Mountain -> R.drawable.ic_mountain_24
}

/**
 * Picks the builder for the concrete config type; each branch smart-casts this, so the matching
 * private overload is chosen at compile time. lines holds every computed line, and each builder
 * picks out only the ids it needs. A new IndicatorConfig subtype needs its own branch, because the
 * when has no else.
 */
fun IndicatorConfig.toIndicatorPlotUiModel(
    lines: List<IndicatorLineGroup.Line>,
    maxLeftTimestamp: Long
): List<TechIndicatorPlot> {
    return when (this) {
        is IndicatorConfig.AwesomeOscillator -> toIndicatorPlots(lines, maxLeftTimestamp)
        is IndicatorConfig.BollingerBands -> toIndicatorPlots(lines, maxLeftTimestamp)
        is IndicatorConfig.Ichimoku -> toIndicatorPlots(lines, maxLeftTimestamp)
        is IndicatorConfig.MovingAverage -> toIndicatorPlots(lines, maxLeftTimestamp)
        is IndicatorConfig.ParabolicSAR -> toIndicatorPlots(lines, maxLeftTimestamp)
        is IndicatorConfig.Volumes -> toIndicatorPlots(lines, maxLeftTimestamp)
        is IndicatorConfig.RSI -> toIndicatorPlots(lines, maxLeftTimestamp)
        is IndicatorConfig.ADX -> toIndicatorPlots(lines, maxLeftTimestamp)
        is IndicatorConfig.FibRetracement -> toIndicatorPlots(lines, maxLeftTimestamp)
        is IndicatorConfig.FibExpansion -> toIndicatorPlots(lines, maxLeftTimestamp)
    }
}

/**
 * Builds a single Column plot from the awesome oscillator line, with separate rise and fall
 * colours taken from the palette.
 */
private fun IndicatorConfig.AwesomeOscillator.toIndicatorPlots(
    lines: List<IndicatorLineGroup.Line>,
    maxLeftTimestamp: Long
): List<TechIndicatorPlot> {
    // find returns the first line with a matching id; a missing line and a line with no points
    // both fall through to an empty plot list.
    val items = lines
        .find { it.id == AWESOME_OSCILLATOR_LINE_ID }
        ?.points ?: emptyList()
    if (items.isEmpty()) return emptyList()

    // indexOfFirst gives the first point at or after maxLeftTimestamp, or -1 when none qualifies,
    // and max turns -1 into 0. Example: timestamps 100, 200, 300 with maxLeftTimestamp 150 give
    // index 1 and keep 200 and 300; with maxLeftTimestamp 400 the index is 0 and all three points
    // are kept. The other single-line builders follow the same pattern.
    val visibleStartIndex =
        max(0, items.indexOfFirst { it.timestamp >= maxLeftTimestamp })


    val raiseColorIndex = riseColorIndex
    val fallColorIndex = fallColorIndex

    return listOf(
        TechIndicatorPlot.Column(
            id = "${this.id}awesome_oscillator_line_id",
            riseColor = ColorPaletteView.colorResourceByIndex(raiseColorIndex),
            fallColor = ColorPaletteView.colorResourceByIndex(fallColorIndex),
            points = items.slice(visibleStartIndex until items.size)
        )
    )
}

/**
 * Same lookup and trimming as the oscillator, but the column colours come from the
 * flavor-dependent helpers below.
 */
private fun IndicatorConfig.Volumes.toIndicatorPlots(
    lines: List<IndicatorLineGroup.Line>,
    maxLeftTimestamp: Long
): List<TechIndicatorPlot> {
    val items = lines
        .find { it.id == VOLUMES_LINE_ID }
        ?.points ?: emptyList()
    if (items.isEmpty()) return emptyList()

    val visibleStartIndex =
        max(0, items.indexOfFirst { it.timestamp >= maxLeftTimestamp })

    return listOf(
        TechIndicatorPlot.Column(
            id = "${this.id}volumes_line_id",
            riseColor = getRaiseVolumesColumnColor(riseColorIndex),
            fallColor = getFallVolumesColumnColor(fallColorIndex),
            points = items.slice(visibleStartIndex until items.size)
        )
    )
}

/**
 * When isFXTM(BuildConfig.FLAVOR) holds, volume columns use the fixed rise and fall colours and ignore the
 * configured palette index.
 */
@ColorRes
private fun getRaiseVolumesColumnColor(riseColorIndex: Int) =
    if (isFXTM(BuildConfig.FLAVOR)) R.color.colorRaise
    else ColorPaletteView.colorResourceByIndex(riseColorIndex)

/**
 * Fall-colour counterpart of getRaiseVolumesColumnColor, returning R.color.colorFall under the
 * same flavor check.
 */
@ColorRes
private fun getFallVolumesColumnColor(fallColorIndex: Int) =
    if (isFXTM(BuildConfig.FLAVOR)) R.color.colorFall
    else ColorPaletteView.colorResourceByIndex(fallColorIndex)

/**
 * Produces one Line plot whose colour comes from lineColorPaletteIndex and whose thickness is
 * mapped by toDp.
 */
private fun IndicatorConfig.MovingAverage.toIndicatorPlots(
    lines: List<IndicatorLineGroup.Line>,
    maxLeftTimestamp: Long
): List<TechIndicatorPlot> {
    val items = lines
        .find { it.id == MOVING_AVERAGE_LINE_ID }
        ?.points ?: emptyList()
    if (items.isEmpty()) return emptyList()

    val visibleStartIndex =
        max(0, items.indexOfFirst { it.timestamp >= maxLeftTimestamp })

    return listOf(
        TechIndicatorPlot.Line(
            id = "${this.id}moving_average_line_id",
            lineColorRes = ColorPaletteView.colorResourceByIndex(lineColorPaletteIndex),
            lineThickness = lineThickness.toDp(),
            points = items.slice(visibleStartIndex until items.size)
        )
    )
}

/**
 * Needs the top, middle and bottom lines; if any one is missing or empty, no plot is produced.
 */
private fun IndicatorConfig.BollingerBands.toIndicatorPlots(
    lines: List<IndicatorLineGroup.Line>,
    maxLeftTimestamp: Long
): List<TechIndicatorPlot> {
    val topLineItems = lines
        .find { it.id == BOLLINGER_BANDS_TOP_LINE }
        ?.points ?: emptyList()

    val middleLineItems = lines
        .find { it.id == BOLLINGER_BANDS_MIDDLE_LINE }
        ?.points ?: emptyList()

    val bottomLineItems = lines
        .find { it.id == BOLLINGER_BANDS_BOTTOM_LINE }
        ?.points ?: emptyList()

    // Check if we've got all lines
    if (topLineItems.isEmpty() || middleLineItems.isEmpty() || bottomLineItems.isEmpty()) {
        return emptyList()
    }


    // Only the middle line's timestamps set the start index, and that index is reused for the top
    // and bottom lines, so the three series are assumed to be aligned by position. A series
    // shorter than the index gives an empty range, and slice then returns an empty list instead of
    // throwing.
    val visibleStartIndex =
        max(0, middleLineItems.indexOfFirst { it.timestamp >= maxLeftTimestamp })

    // One colour and one thickness are resolved once and shared by the middle line, both band
    // outlines and both fill areas.
    val lineColorRes =
        ColorPaletteView.colorResourceByIndex(lineColorPaletteIndex)
    val lineThicknessDp = lineThickness.toDp()
    // Returns the middle Line first, then a Band with the bottom line as values1 and the top line
    // as values2; the Band id joins both line suffixes.
    return listOf(
        TechIndicatorPlot.Line(
            id = "${this.id}bollinger_bands_middle_line",
            lineColorRes = lineColorRes,
            lineThickness = lineThicknessDp,
            points = middleLineItems.slice(visibleStartIndex until middleLineItems.size)
        ),
        TechIndicatorPlot.Band(
            id = "${this.id}bollinger_bands_top_linebollinger_bands_bottom_line",
            line1ColorRes = lineColorRes,
            line2ColorRes = lineColorRes,
            line1Thickness = lineThicknessDp,
            line2Thickness = lineThicknessDp,
            fillArea1ColorRes = lineColorRes,
            fillArea2ColorRes = lineColorRes,
            values1 = bottomLineItems.slice(visibleStartIndex until bottomLineItems.size),
            values2 = topLineItems.slice(visibleStartIndex until topLineItems.size)
        )
    )
}

/**
 * All five lines must be non-empty, otherwise the whole indicator yields no plots.
 */
private fun IndicatorConfig.Ichimoku.toIndicatorPlots(
    lines: List<IndicatorLineGroup.Line>,
    maxLeftTimestamp: Long
): List<TechIndicatorPlot> {
    val tenkanLine = lines
        .find { it.id == TENKAN_LINE_ID }
        ?.points ?: emptyList()

    val kijunLine = lines
        .find { it.id == KIJUN_LINE_ID }
        ?.points ?: emptyList()

    val senkouALine = lines
        .find { it.id == SENKOU_A_LINE_ID }
        ?.points ?: emptyList()

    val senkouBLine = lines
        .find { it.id == SENKOU_B_LINE_ID }
        ?.points ?: emptyList()

    val chikouLine = lines
        .find { it.id == CHIKOU_LINE_ID }
        ?.points ?: emptyList()

    // Check if we've got all lines
    if (tenkanLine.isEmpty() || kijunLine.isEmpty() || senkouALine.isEmpty() ||
        senkouBLine.isEmpty() || chikouLine.isEmpty()
    ) {
        return emptyList()
    }


    /**
     * Tenkan-sen line
     */
    val visibleStartIndex =
        max(0, tenkanLine.indexOfFirst { it.timestamp >= maxLeftTimestamp })

    // Unlike Bollinger, every Ichimoku component computes its start index from its own timestamps,
    // so lines of different lengths or offsets are trimmed independently.
    val tenkanSenLine = TechIndicatorPlot.Line(
        id = "${this.id}tenkan_line_id",
        lineColorRes = ColorPaletteView.colorResourceByIndex(tenkanSenLineColorPaletteIndex),
        lineThickness = tenkanSenLineThickness.toDp(),
        points = tenkanLine.slice(visibleStartIndex until tenkanLine.size)
    )


    /**
     * Kijun-sen line
     */
    val kijunLineStartIndex =
        max(0, kijunLine.indexOfFirst { it.timestamp >= maxLeftTimestamp })

    // The kijun line is trimmed with its own start index and styled with its own palette index and
    // thickness.
    val kijunSenLine = TechIndicatorPlot.Line(
        id = "${this.id}kijun_line_id",
        lineColorRes = ColorPaletteView.colorResourceByIndex(kijunSenLineColorPaletteIndex),
        lineThickness = kijunSenLineThickness.toDp(),
        points = kijunLine.slice(kijunLineStartIndex until kijunLine.size)
    )


    /**
     * Cloud zone
     */
    val senkouALineStartIndex =
        max(0, senkouALine.indexOfFirst { it.timestamp >= maxLeftTimestamp })
    // The senkou B start index is computed separately from senkou A, so the two band edges may
    // begin at different positions.
    val senkouBLineStartIndex =
        max(0, senkouBLine.indexOfFirst { it.timestamp >= maxLeftTimestamp })

    // Each fill area reuses the colour of its matching senkou line, so the cloud takes its colours
    // from the two span lines.
    val background = TechIndicatorPlot.Band(
        id = "${this.id}senkou_a_line_idsenkou_b_line_id",
        line1ColorRes = ColorPaletteView.colorResourceByIndex(senkouSpanALineColorPaletteIndex),
        line2ColorRes = ColorPaletteView.colorResourceByIndex(senkouSpanBLineColorPaletteIndex),
        line1Thickness = senkouSpanALineThickness.toDp(),
        line2Thickness = senkouSpanBLineThickness.toDp(),
        fillArea1ColorRes = ColorPaletteView.colorResourceByIndex(senkouSpanALineColorPaletteIndex),
        fillArea2ColorRes = ColorPaletteView.colorResourceByIndex(senkouSpanBLineColorPaletteIndex),
        values1 = senkouALine.slice(senkouALineStartIndex until senkouALine.size),
        values2 = senkouBLine.slice(senkouBLineStartIndex until senkouBLine.size)
    )


    /**
     * Chikou-span line
     */
    // The visible part starts after skipping the kijun period; the line is dropped if nothing is left
    val chikouLineStartIndex =
        chikouLine.indexOfFirst { it.timestamp >= maxLeftTimestamp }
    // kijunSenPeriod is converted with toInt and used as the number of extra points skipped past
    // the visible start.
    val chikouShiftPeriod = this.kijunSenPeriod.toInt()

    // Here -1 is not clamped to 0: if no chikou point reaches maxLeftTimestamp, the line is
    // dropped. Example: with 50 points, a start index of 10 and a period of 26, the slice begins
    // at 36 and keeps 14 points; with a start index of 30, 56 is not below 50, so the line is
    // null.
    val chikouSpanLine = if (chikouLineStartIndex != -1 &&
        chikouLineStartIndex + chikouShiftPeriod < chikouLine.size
    ) {
        TechIndicatorPlot.Line(
            id = "${this.id}chikou_line_id",
            lineColorRes = ColorPaletteView.colorResourceByIndex(chikouSpanLineColorPaletteIndex),
            lineThickness = chikouSpanLineThickness.toDp(),
            points = chikouLine.slice(chikouLineStartIndex + chikouShiftPeriod until chikouLine.size)
        )
    } else {
        null
    }

    // listOfNotNull leaves out the chikou line when it was dropped, so the result has three or
    // four plots, in the order tenkan, kijun, cloud, chikou.
    return listOfNotNull(
        tenkanSenLine,
        kijunSenLine,
        background,
        chikouSpanLine
    )
}

/**
 * Produces a PlusLine plot, with the palette colour passed as the point marker colour rather than
 * as a line colour.
 */
private fun IndicatorConfig.ParabolicSAR.toIndicatorPlots(
    lines: List<IndicatorLineGroup.Line>,
    maxLeftTimestamp: Long
): List<TechIndicatorPlot> {
    val items = lines
        .find { it.id == PARABOLIC_SAR_LINE_ID }
        ?.points ?: emptyList()
    if (items.isEmpty()) return emptyList()

    val visibleStartIndex =
        max(0, items.indexOfFirst { it.timestamp >= maxLeftTimestamp })

    return listOf(
        TechIndicatorPlot.PlusLine(
            id = "${this.id}parabolic_sar_line_id",
            pointMarkerColorRes = ColorPaletteView.colorResourceByIndex(lineColorPaletteIndex),
            lineThickness = lineThickness.toDp(),
            points = items.slice(visibleStartIndex until items.size)
        )
    )
}

/**
 * Returns an empty list for every input, so FibExpansion configs get no plots from this mapper.
 */
private fun IndicatorConfig.FibExpansion.toIndicatorPlots(
    lines: List<IndicatorLineGroup.Line>,
    maxLeftTimestamp: Long
): List<TechIndicatorPlot> {
    return emptyList()
}

/**
 * Returns an empty list for every input, so FibRetracement configs get no plots from this mapper.
 */
private fun IndicatorConfig.FibRetracement.toIndicatorPlots(
    lines: List<IndicatorLineGroup.Line>,
    maxLeftTimestamp: Long
): List<TechIndicatorPlot> {
    return emptyList()
}

/**
 * Only the main line is required. The plus and minus lines are not checked for emptiness; if one
 * is missing but enabled, it is still added, with an empty points list.
 */
private fun IndicatorConfig.ADX.toIndicatorPlots(
    lines: List<IndicatorLineGroup.Line>,
    maxLeftTimestamp: Long
): List<TechIndicatorPlot> {
    val mainLineItems = lines
        .find { it.id == ADX_MAIN_LINE_ID }
        ?.points ?: emptyList()

    val plusLineItems = lines
        .find { it.id == ADX_PLUS_LINE_ID }
        ?.points ?: emptyList()

    val minusLineItems = lines
        .find { it.id == ADX_MINUS_LINE_ID }
        ?.points ?: emptyList()

    if (mainLineItems.isEmpty()) return emptyList()

    val visibleStartIndex =
        max(0, mainLineItems.indexOfFirst { it.timestamp >= maxLeftTimestamp })

    // Inside apply, this refers to the list being built, so the config id is read through
    // this@toIndicatorPlots.
    return mutableListOf<TechIndicatorPlot>().apply {
        add(
            TechIndicatorPlot.Line(
                id = "${this@toIndicatorPlots.id}adx_main_line_id",
                lineColorRes = ColorPaletteView.colorResourceByIndex(mainLineColorIndex),
                lineThickness = mainLineThickness.toDp(),
                points = mainLineItems.slice(visibleStartIndex until mainLineItems.size)
            )
        )

        /**
         * Plus line
         */
        val plusLineStartIndex =
            max(0, plusLineItems.indexOfFirst { it.timestamp >= maxLeftTimestamp })

        // The plus line plot is always built; plusLineIsEnabled only decides whether it is added
        // after the main line.
        val plusLine = TechIndicatorPlot.Line(
            id = "${this@toIndicatorPlots.id}adx_plus_line_id",
            lineColorRes = ColorPaletteView.colorResourceByIndex(plusLineColorIndex),
            lineThickness = plusLineThickness.toDp(),
            points = plusLineItems.slice(plusLineStartIndex until plusLineItems.size)
        )
        if (plusLineIsEnabled) add(plusLine)

        /**
         * Minus line
         */
        val minusLineStartIndex =
            max(0, minusLineItems.indexOfFirst { it.timestamp >= maxLeftTimestamp })
        // Built and added under the same rule as the plus line, using minusLineIsEnabled, so when
        // it is added it always comes last.
        val minusLine = TechIndicatorPlot.Line(
            id = "${this@toIndicatorPlots.id}adx_minus_line_id",
            lineColorRes = ColorPaletteView.colorResourceByIndex(minusLineColorIndex),
            lineThickness = minusLineThickness.toDp(),
            points = minusLineItems.slice(minusLineStartIndex until minusLineItems.size)
        )
        if (minusLineIsEnabled) add(minusLine)
    }
}

/**
 * Returns no plots when the RSI line is missing or empty; level lines are optional.
 */
private fun IndicatorConfig.RSI.toIndicatorPlots(
    lines: List<IndicatorLineGroup.Line>,
    maxLeftTimestamp: Long
): List<TechIndicatorPlot> {
    val rsiLineItems = lines
        .find { it.id == RSI_LINE_ID }
        ?.points ?: emptyList()
    if (rsiLineItems.isEmpty()) return emptyList()


    /**
     * Rsi line
     */
    val visibleStartIndex =
        max(0, rsiLineItems.indexOfFirst { it.timestamp >= maxLeftTimestamp })

    // The RSI line start index computed just above is reused later for every level line.
    val rsiLine = TechIndicatorPlot.Line(
        id = "${this.id}rsi_line_id",
        lineColorRes = ColorPaletteView.colorResourceByIndex(indicatorLineColorPaletteIndex),
        lineThickness = indicatorLineThickness.toDp(),
        points = rsiLineItems.slice(visibleStartIndex until rsiLineItems.size)
    )


    /**
     * Level lines
     */
    val commonLevelLineColorRes =
        ColorPaletteView.colorResourceByIndex(levelLineColorPaletteIndex)

    // Every line whose id starts with RSI_LEVEL_LINE_ID becomes a MinusLine, so any number of
    // level lines is handled, including none. All of them share one colour and one thickness. Each
    // is sliced with the RSI line's start index, not its own, and each id appends the line's own
    // id, which keeps the levels distinct.
    val levelLines = lines
        .filter { lineGroup ->
            lineGroup.id.startsWith(RSI_LEVEL_LINE_ID)
        }
        .map {
            val levelLineItems = it.points
            TechIndicatorPlot.MinusLine(
                id = "${this.id}${it.id}",
                pointMarkerColorRes = commonLevelLineColorRes,
                lineThickness = levelLineThickness.toDp(),
                points = levelLineItems.slice(visibleStartIndex until levelLineItems.size)
            )
        }


    // The RSI line always comes first, followed by the level lines in their input order.
    return listOf(rsiLine) + levelLines
}

/**
 * Maps the three thickness levels to fixed floats of 0.3, 0.5 and 1; no display-density conversion
 * is done here.
 */
private fun LineThickness.toDp(): Float = when (this) {
    LineThickness.Thin -> 0.3f
    LineThickness.Medium -> 0.5f
    LineThickness.Thick -> 1f
}
