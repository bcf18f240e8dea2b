/*
 * Describes the shapes a technical indicator can be drawn as: a closed set of immutable data
 * classes that a renderer can match exhaustively. Every shape carries a String id plus its own
 * colours, thicknesses and lists of IndicatorXYPoint; Band keeps two such lists.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.entity

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.storage.entity.IndicatorXYPoint

/**
 * All subclasses are nested here, so a when over this type needs no else branch.
 */
sealed class TechIndicatorPlot {
    abstract val id: String

    /**
     * Has the same fields as MinusLine, so only the subclass tells the two apart; the stroke
     * colour falls back to R.color.cold_gray_1100 when not given.
     */
    data class PlusLine(
        override val id: String,
        val pointMarkerColorRes: Int,
        val lineThickness: Float,
        val points: List<IndicatorXYPoint>,
        val strokeLineColorRes: Int = R.color.cold_gray_1100
    ) : TechIndicatorPlot()

    data class MinusLine(
        override val id: String,
        val pointMarkerColorRes: Int,
        val lineThickness: Float,
        val points: List<IndicatorXYPoint>,
        val strokeLineColorRes: Int = R.color.cold_gray_1100
    ) : TechIndicatorPlot()

    data class Line(
        override val id: String,
        val lineColorRes: Int,
        val lineThickness: Float,
        val points: List<IndicatorXYPoint>
    ) : TechIndicatorPlot()


    data class Column(
        override val id: String,
        val riseColor: Int,
        val fallColor: Int,
        val points: List<IndicatorXYPoint>
    ) : TechIndicatorPlot()

    data class Band(
        override val id: String,
        val line1ColorRes: Int,
        val line1Thickness: Float,
        val line2ColorRes: Int,
        val line2Thickness: Float,
        val fillArea1ColorRes: Int,
        val fillArea2ColorRes: Int,
        val values1: List<IndicatorXYPoint>,
        val values2: List<IndicatorXYPoint>
    ) : TechIndicatorPlot()
}
