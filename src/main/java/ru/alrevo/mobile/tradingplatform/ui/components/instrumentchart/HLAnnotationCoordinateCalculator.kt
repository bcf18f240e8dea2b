/*
 * Builds the props of the chart's high and low value labels. The text is the value formatted to
 * valueScale inside a string resource. The x position is the point's index, moved one label width
 * to the left when the label would otherwise run past maxVisibleX.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart

import android.content.Context
import com.ixvevio.charting.visuals.axes.CategoryDateAxis
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString

/**
 * Calculation of the high/low annotations coordinates.
 */
class HLAnnotationCoordinateCalculator(private val xAxis: CategoryDateAxis, private val context: Context) {

    fun createHighestAnnotationProps(xCoordinate: Double, yCoordinate: Double, maxVisibleX: Double, valueScale: Int, hAnnotationWidthPx: Float): ChartValueAnnotationView.Props {
        val annotationX = calculateShiftedX(xCoordinate, maxVisibleX, hAnnotationWidthPx)
        val text = context.getString(R.string.instrument_chart_high_prefix, yCoordinate.formatToString(valueScale))
        return ChartValueAnnotationView.Props(x = annotationX, y = yCoordinate, value = text)
    }

    fun createLowestAnnotationProps(xCoordinate: Double, yCoordinate: Double, maxVisibleX: Double, valueScale: Int, lAnnotationWidthPx: Float): ChartValueAnnotationView.Props {
        val annotationX = calculateShiftedX(xCoordinate, maxVisibleX, lAnnotationWidthPx)
        val text = context.getString(R.string.instrument_chart_low_prefix, yCoordinate.formatToString(valueScale))
        return ChartValueAnnotationView.Props(x = annotationX, y = yCoordinate, value = text)
    }

    /**
     * Puts the annotation to the left, when it reaches visible right boundary.
     */
    private fun calculateShiftedX(x: Double, maxVisibleX: Double, widthPx: Float): Double {
        var shiftedX = x
        val coordinateX = xAxis.getCoordinate(x)
        // The index is turned into a pixel coordinate, the label width is added and the result is
        // turned back into data units. Past maxVisibleX, the label is anchored at the data value
        // one label width left of the point instead.
        if (xAxis.getDataValue(coordinateX + widthPx) as Double > maxVisibleX) {
            shiftedX = xAxis.getDataValue(coordinateX - widthPx) as Double
        }
        return shiftedX
    }
}
