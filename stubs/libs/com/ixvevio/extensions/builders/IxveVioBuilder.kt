// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.extensions.builders

import android.content.Context
import android.view.View
import com.ixvevio.charting.model.dataSeries.OhlcDataSeries
import com.ixvevio.charting.model.dataSeries.XDataSeries
import com.ixvevio.charting.model.dataSeries.XyDataSeries
import com.ixvevio.charting.model.dataSeries.XyyDataSeries
import com.ixvevio.charting.numerics.labelProviders.ILabelProvider
import com.ixvevio.charting.visuals.annotations.AnnotationBase
import com.ixvevio.charting.visuals.annotations.AnnotationCoordinateMode
import com.ixvevio.charting.visuals.annotations.CustomAnnotation
import com.ixvevio.charting.visuals.annotations.HorizontalAnchorPoint
import com.ixvevio.charting.visuals.annotations.LineAnnotation
import com.ixvevio.charting.visuals.annotations.TextAnnotation
import com.ixvevio.charting.visuals.annotations.VerticalAnchorPoint
import com.ixvevio.charting.visuals.axes.AutoRange
import com.ixvevio.charting.visuals.axes.AxisBase
import com.ixvevio.charting.visuals.axes.CategoryDateAxis
import com.ixvevio.charting.visuals.axes.NumericAxis
import com.ixvevio.charting.visuals.pointmarkers.SpritePointMarker
import com.ixvevio.charting.visuals.renderableSeries.BaseRenderableSeries
import com.ixvevio.charting.visuals.renderableSeries.FastBandRenderableSeries
import com.ixvevio.charting.visuals.renderableSeries.FastCandlestickRenderableSeries
import com.ixvevio.charting.visuals.renderableSeries.FastColumnRenderableSeries
import com.ixvevio.charting.visuals.renderableSeries.FastLineRenderableSeries
import com.ixvevio.charting.visuals.renderableSeries.FastMountainRenderableSeries
import com.ixvevio.charting.visuals.renderableSeries.FastOhlcRenderableSeries
import com.ixvevio.charting.visuals.renderableSeries.hitTest.ISeriesInfoProvider
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.PaletteProviderBase
import com.ixvevio.data.model.DoubleRange
import com.ixvevio.data.model.IRange
import com.ixvevio.drawing.common.FontStyle
import com.ixvevio.drawing.common.PenStyle
import com.ixvevio.drawing.common.SolidPenStyle

/** Builds chart parts with fluent settings. init(context) must run first: axes and annotations are views. */
class IxveVioBuilder private constructor() {

    companion object {
        private val instance = IxveVioBuilder()
        private var appContext: Context? = null

        @JvmStatic
        fun instance(): IxveVioBuilder = instance

        @JvmStatic
        fun init(context: Context) {
            appContext = context.applicationContext ?: context
        }

        internal val context: Context
            get() = checkNotNull(appContext) { "IxveVioBuilder.init(context) has not been called" }
    }

    fun newLineSeries() = RenderableSeriesBuilder(FastLineRenderableSeries())
    fun newMountainSeries() = RenderableSeriesBuilder(FastMountainRenderableSeries())
    fun newColumnSeries() = RenderableSeriesBuilder(FastColumnRenderableSeries())
    fun newBandSeries() = RenderableSeriesBuilder(FastBandRenderableSeries())
    fun newCandlestickSeries() = RenderableSeriesBuilder(FastCandlestickRenderableSeries())
    fun newOhlcSeries() = RenderableSeriesBuilder(FastOhlcRenderableSeries())

    fun newPointMarker(pointMarker: SpritePointMarker) = PointMarkerBuilder(pointMarker)

    fun <TX : Comparable<TX>, TY : Comparable<TY>> newXyDataSeries(xType: Class<TX>, yType: Class<TY>) =
        DataSeriesBuilder(XyDataSeries(xType, yType))

    fun <TX : Comparable<TX>, TY : Comparable<TY>> newXyyDataSeries(xType: Class<TX>, yType: Class<TY>) =
        DataSeriesBuilder(XyyDataSeries(xType, yType))

    fun <TX : Comparable<TX>, TY : Comparable<TY>> newOhlcDataSeries(xType: Class<TX>, yType: Class<TY>) =
        DataSeriesBuilder(OhlcDataSeries(xType, yType))

    fun newCategoryDateAxis() = AxisBuilder(CategoryDateAxis(context))
    fun newNumericAxis() = AxisBuilder(NumericAxis(context))

    fun newTextAnnotation() = AnnotationBuilder(TextAnnotation(context))
    fun newLineAnnotation() = AnnotationBuilder(LineAnnotation(context))
    fun newCustomAnnotation() = AnnotationBuilder(CustomAnnotation(context))

    class RenderableSeriesBuilder<T : BaseRenderableSeries>(private val series: T) {
        fun withDataSeries(dataSeries: XDataSeries<*, *>) = apply { series.dataSeries = dataSeries }

        @JvmOverloads
        fun withStrokeStyle(color: Int, thickness: Float, antiAliasing: Boolean = true) =
            apply { series.strokeStyle = SolidPenStyle(color, antiAliasing, thickness) }

        fun withPointMarker(pointMarker: SpritePointMarker) = apply { series.pointMarker = pointMarker }
        fun withSeriesInfoProvider(provider: ISeriesInfoProvider) = apply { series.seriesInfoProvider = provider }
        fun withPaletteProvider(provider: PaletteProviderBase<*>) = apply { series.setPaletteProvider(provider) }

        /** Mountain series: the area fill, a gradient from the top colour to the bottom one. */
        fun withAreaFillLinearGradientColors(topColor: Int, bottomColor: Int) =
            apply { (series as FastMountainRenderableSeries).areaGradientColors = intArrayOf(topColor, bottomColor) }

        /** Band series: the y1 line. */
        fun withStrokeY1Style(color: Int, thickness: Float) =
            apply { (series as FastBandRenderableSeries).strokeY1Style = SolidPenStyle(color, true, thickness) }

        fun withFillColor(color: Int) = apply {
            when (val target: BaseRenderableSeries = series) {
                is FastBandRenderableSeries -> target.fillColor = color
                is FastColumnRenderableSeries -> target.fillColor = color
                else -> throw UnsupportedOperationException("${target.javaClass.simpleName} has no fill colour")
            }
        }

        /** Band series: the fill where y1 is above y. */
        fun withFillY1Color(color: Int) = apply { (series as FastBandRenderableSeries).fillY1Color = color }

        fun build(): T = series
    }

    class PointMarkerBuilder(private val pointMarker: SpritePointMarker) {
        fun withSize(width: Int, height: Int) = apply {
            pointMarker.width = width
            pointMarker.height = height
        }

        fun withFill(color: Int) = apply { pointMarker.fillColor = color }
        fun build(): SpritePointMarker = pointMarker
    }

    class DataSeriesBuilder<T : XDataSeries<*, *>>(private val dataSeries: T) {
        fun build(): T = dataSeries
    }

    class AxisBuilder<T : AxisBase>(private val axis: T) {
        fun withVisibleRange(range: IRange<*>) = apply { axis.setVisibleRange(range) }
        fun withDrawMinorGridLines(draw: Boolean) = apply { axis.drawMinorGridLines = draw }
        fun withDrawMinorTicks(draw: Boolean) = apply { axis.drawMinorTicks = draw }
        fun withIsLabelCullingEnabled(enabled: Boolean) = apply { axis.isLabelCullingEnabled = enabled }
        fun withLabelProvider(labelProvider: ILabelProvider) = apply { axis.labelProvider = labelProvider }
        fun withMaxAutoTicks(count: Int) = apply { axis.maxAutoTicks = count }
        fun withAutoRangeMode(autoRange: AutoRange) = apply { axis.autoRange = autoRange }
        fun withMajorGridLineStyle(style: PenStyle) = apply { axis.majorGridLineStyle = style }
        fun withMajorTickLineStyle(style: PenStyle) = apply { axis.majorTickLineStyle = style }

        /** Fractions of the data range added below and above it when the axis ranges itself. */
        fun withGrowBy(below: Double, above: Double) = apply { axis.growBy = DoubleRange(below, above) }
        fun build(): T = axis
    }

    class AnnotationBuilder<T : AnnotationBase>(private val annotation: T) {
        fun withX1(x1: Comparable<*>) = apply { annotation.x1 = x1 }
        fun withY1(y1: Comparable<*>) = apply { annotation.y1 = y1 }
        fun withCoordinateMode(mode: AnnotationCoordinateMode) = apply { annotation.coordinateMode = mode }
        fun withHorizontalAnchorPoint(anchor: HorizontalAnchorPoint) = apply { annotation.horizontalAnchorPoint = anchor }
        fun withVerticalAnchorPoint(anchor: VerticalAnchorPoint) = apply { annotation.verticalAnchorPoint = anchor }
        fun withPadding(left: Int, top: Int, right: Int, bottom: Int) = apply { annotation.setPadding(left, top, right, bottom) }
        fun withBackgroundDrawableId(drawableId: Int) = apply { annotation.setBackgroundResource(drawableId) }
        fun withContent(view: View) = apply { (annotation as CustomAnnotation).contentView = view }

        /** Text annotations: the text, its size (pixels) and colour, gravity and whether it can be edited. */
        fun withText(text: CharSequence) = apply { (annotation as TextAnnotation).text = text }
        fun withFontStyle(textSize: Float, color: Int) = apply { (annotation as TextAnnotation).fontStyle = FontStyle(textSize, color) }
        fun withTextGravity(gravity: Int) = apply { (annotation as TextAnnotation).setTextGravity(gravity) }
        fun withCanEditText(canEdit: Boolean) = apply { (annotation as TextAnnotation).canEditText = canEdit }

        /** Line annotations: the stroke. */
        fun withStroke(thickness: Float, color: Int) = apply { (annotation as LineAnnotation).stroke = SolidPenStyle(color, true, thickness) }
        fun build(): T = annotation
    }
}
