/*
 * Turns a touch position on the chart into what the crosshair view needs. createModifierProps
 * sizes and places the view across the main surface and, when given, the first secondary chart
 * stacked below it. calculatePointData maps the same position to a rounded index and a y value,
 * then to a date and a formatted value. Both methods treat a y past the main series area's height
 * as lying in the secondary chart, and shift by that height between the two coordinate spaces.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart.crossovermodifier

import android.graphics.PointF
import com.ixvevio.charting.visuals.IxveVioSurface
import com.ixvevio.charting.visuals.axes.CategoryDateAxis
import com.ixvevio.charting.visuals.axes.IAxis
import com.ixvevio.charting.visuals.axes.NumericAxis
import com.ixvevio.core.framework.IHitTestable
import kotlin.math.roundToInt
import ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart.DATE_FORMAT
import ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart.YAxisLabelProvider
import ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart.convertIndexToDataX
import ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart.entity.ChartGroup
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString

class CrossOverModifierCalculator(
    private val surface: IxveVioSurface,
    private val xAxis: CategoryDateAxis,
    private val yAxis: NumericAxis,
) {

    fun createModifierProps(
        x: Float,
        y: Float,
        isFromSpecificChart: Boolean = false,
        specificCharts: Map<String, ChartGroup>? = null
    ): CrossOverModifierView.Props {
        // This height is the offset between the two charts: with a 600 px main area, a touch at
        // local y 50 in the secondary chart is placed at y 650.
        val mainSeriesAreaHeight = renderableSeriesAreaHeight(surface)
        val yAxisWidth = renderableSeriesAreaWidth(surface)

        val specificSurface = specificCharts?.values?.firstOrNull()?.surface

        // Only the first entry of specificCharts is used; without it, the height is just the main
        // series area's.
        val surfaceHeight = specificSurface?.let {
            renderableSeriesAreaHeight(specificSurface) + mainSeriesAreaHeight
        } ?: mainSeriesAreaHeight

        val surfaceWidth = surface.width
        val xAxisWidth = surfaceWidth - yAxisWidth

        val surfaceFullHeight = surface.height.let { mainChartHeight ->
            specificSurface?.let { specificChartHeight ->
                mainChartHeight + specificChartHeight.height
            } ?: mainChartHeight
        }
        // Full surface heights minus series area heights leave the axis band: surfaces 700 and 200
        // with areas 600 and 150 give 150.
        val yAxisHeight = surfaceFullHeight - surfaceHeight
        // The local names are swapped against the view's: yAxisWidth is the series area's width and
        // xAxisWidth the y axis band's; surfaceHeight the series areas' height and yAxisHeight the x
        // axis band's.
        return CrossOverModifierView.Props(
            location = CrossOverModifierView.Point(x, y + if (isFromSpecificChart) mainSeriesAreaHeight else 0),
            width = yAxisWidth,
            height = surfaceHeight,
            yAxisWidth = xAxisWidth,
            xAxisHeight = yAxisHeight,
        )
    }

    //the x,y provided to this func receives from every chart independently
    //For specific charts use specific surface
    fun calculatePointData(
        x: Float,
        y: Float,
        scale: Int? = null,
        specificCharts: Map<String, ChartGroup>? = null,
    ): CrossOverModifierView.PointData? {
        val yDataPair: Pair<YAxisLabelProvider?, Pair<Double, Double>?>
        val mainSeriesAreaHeight = renderableSeriesAreaHeight(surface)
        // Here y is in combined coordinates, so a y exactly equal to the main area's height still
        // counts as the main chart.
        val isFromSpecificChart = y > mainSeriesAreaHeight
        if (isFromSpecificChart) {
            // Yields no point data when the secondary chart, its first y axis, or a numeric axis
            // is absent.
            val specificSurface = specificCharts?.values?.firstOrNull()?.surface ?: return null
            val yAxis = specificSurface.yAxes?.firstOrNull() as? IAxis
            val specificYAxis: IAxis = yAxis ?: return null
            if (specificYAxis !is NumericAxis) return null
            val labelProvider = specificYAxis.labelProvider as? YAxisLabelProvider
            // Subtracting the main area's height makes y local to the secondary chart before
            // conversion.
            yDataPair = labelProvider to pxToData(x, y - mainSeriesAreaHeight, specificYAxis)
        } else {
            // The main chart has no label provider here, so its value is formatted with the given
            // scale.
            yDataPair = null to pxToData(x, y, yAxis)
        }
        val (labelProvider, yData) = yDataPair

        if (yData == null)
            return null

        // The x data value is a fractional index, rounded to the nearest bar (12.6 becomes 13)
        // before it is mapped to a date.
        val xDataInitial = xAxis.convertIndexToDataX(yData.first.roundToInt())

        if (xDataInitial == null)
            return null

        val pointDate = DATE_FORMAT.get()!!.format(xDataInitial)
        // Without a label provider or scale, the value is formatted with zero decimals.
        val pointYText = labelProvider?.formatLabel(yData.second)?.toString() ?: yData.second.formatToString(scale ?: 0)

        return CrossOverModifierView.PointData(
            value = yData.second,
            timestamp = xDataInitial.time,
            formattedValue = pointYText,
            formattedDate = pointDate,
            isInSpecificChart = isFromSpecificChart
        )

    }

    private fun pxToData(x: Float, y: Float, yAxis: NumericAxis): Pair<Double, Double>? {
        // Detached axes cannot convert pixels, so the caller gets null and shows no point.
        if (!xAxis.isAttached || !yAxis.isAttached) return null
        val point = PointF(x, y)
        // Converts the point in place into the series area's coordinates, which the axes'
        // getDataValue expects.
        surface.translatePoint(point, surface.renderableSeriesArea as IHitTestable)
        val yValue = yAxis.getDataValue(point.y) as Double
        val xValue = xAxis.getDataValue(point.x) as Double
        return xValue to yValue
    }

    private fun renderableSeriesAreaWidth(surface: IxveVioSurface): Int = surface.renderableSeriesArea.view.width

    private fun renderableSeriesAreaHeight(surface: IxveVioSurface): Int = surface.renderableSeriesArea.view.height
}
