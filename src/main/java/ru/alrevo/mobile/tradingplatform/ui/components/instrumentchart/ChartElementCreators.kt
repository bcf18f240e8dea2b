/*
 * Builds the chart's data series, renderable series, axes and annotations through the charting
 * library's builder, casting each build result to the concrete type the caller expects. Quote
 * point lists become close-only XY series or OHLC series, and `QuotationsPlot.toRenderableSeries`
 * chooses which to draw from the plot variant. Indicator plots are mapped to line, band, column or
 * marker-line series in the same way. The annotation factories set up positioning, dragging and
 * click handling, and pass drag results back to the caller through lambdas. The only shared state
 * is the visible range that the caller passes into `createXAxis`.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.graphics.ColorUtils
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.widget.TextViewCompat

import com.ixvevio.charting.Direction2D
import com.ixvevio.charting.model.dataSeries.OhlcDataSeries
import com.ixvevio.charting.model.dataSeries.XyDataSeries
import com.ixvevio.charting.model.dataSeries.XyyDataSeries
import com.ixvevio.charting.numerics.labelProviders.TradeChartAxisLabelProvider
import com.ixvevio.charting.visuals.annotations.AnnotationCoordinateMode
import com.ixvevio.charting.visuals.annotations.CustomAnnotation
import com.ixvevio.charting.visuals.annotations.EllipseResizingGrip
import com.ixvevio.charting.visuals.annotations.HorizontalAnchorPoint
import com.ixvevio.charting.visuals.annotations.IAnnotation
import com.ixvevio.charting.visuals.annotations.LineAnnotation
import com.ixvevio.charting.visuals.annotations.OnAnnotationDragListener
import com.ixvevio.charting.visuals.annotations.TextAnnotation
import com.ixvevio.charting.visuals.annotations.VerticalAnchorPoint
import com.ixvevio.charting.visuals.axes.AutoRange
import com.ixvevio.charting.visuals.axes.CategoryDateAxis
import com.ixvevio.charting.visuals.axes.NumericAxis
import com.ixvevio.charting.visuals.pointmarkers.SpritePointMarker
import com.ixvevio.charting.visuals.renderableSeries.FastBandRenderableSeries
import com.ixvevio.charting.visuals.renderableSeries.FastCandlestickRenderableSeries
import com.ixvevio.charting.visuals.renderableSeries.FastColumnRenderableSeries
import com.ixvevio.charting.visuals.renderableSeries.FastLineRenderableSeries
import com.ixvevio.charting.visuals.renderableSeries.FastMountainRenderableSeries
import com.ixvevio.charting.visuals.renderableSeries.FastOhlcRenderableSeries
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries
import com.ixvevio.data.model.IRange
import com.ixvevio.drawing.common.SolidPenStyle
import com.ixvevio.extensions.builders.IxveVioBuilder

import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.decimal4j.api.Decimal

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.MinusPointMarker
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.PlusPointMarker
import ru.alrevo.mobile.tradingplatform.storage.entity.IndicatorXYPoint
import ru.alrevo.mobile.tradingplatform.storage.entity.InstrumentChartPoint
import ru.alrevo.mobile.tradingplatform.ui.components.entity.QuotationsPlot
import ru.alrevo.mobile.tradingplatform.ui.components.entity.TechIndicatorPlot
import ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart.paletteprovider.RiseFallColumnPaletteProvider
import ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart.xlabelformatter.XLabelFormatter
import ru.alrevo.mobile.tradingplatform.ui.core.extension.color
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setDrawablePadding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setDrawableStart
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dp
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip

/**
 * Width and height of the plus sprite marker in `createPlusLineSeries`, passed to `withSize` as
 * is.
 */
private const val PLUS_POINT_SIZE = 4
/**
 * Width and height of the minus sprite marker, half the size of the plus marker.
 */
private const val MINUS_POINT_SIZE = 2
private const val SLTP_RESIZING_GRIP_THICKNESS = 1f
/**
 * Grip radius in dp, converted to pixels through `context.dp` when the SLTP grip is built.
 */
private const val SLTP_RESIZING_GRIP_RADIUS = 12f

/**
 * Passed to `setDataPointWidth` for both the candlestick and the bar variant, so switching between
 * them keeps the same bar width.
 */
private const val DATA_POINT_WIDTH_FRACTION = 0.6
/**
 * Alpha on the 0–255 scale given to `ColorUtils.setAlphaComponent`, so band fills keep their hue
 * at about 13% opacity (33 / 255 ≈ 0.13).
 */
private const val BAND_FILL_COLOR_ALPHA = 33

/**
 * Thickness is in pixels, so callers convert dp values first, for example with `context.dp(0.5f)`.
 */
fun createLineSeries(dataSeries: XyDataSeries<Date, Double>, @ColorInt strokeColor: Int, thicknessPx: Float): FastLineRenderableSeries {
    return IxveVioBuilder.instance()
        .newLineSeries()
        .withDataSeries(dataSeries)
        .withStrokeStyle(strokeColor, thicknessPx)
        .build() as FastLineRenderableSeries
}

/**
 * One `thicknessPx` sizes both the plus glyph stroke and the connecting line, but the glyph and
 * the line get separate colors.
 */
fun createPlusLineSeries(dataSeries: XyDataSeries<Date, Double>, @ColorInt pointMarkerColor: Int, thicknessPx: Float, @ColorInt strokeColor: Int): FastLineRenderableSeries {
    // The plus glyph is wrapped in a sprite marker sized 4×4 and filled with the marker color.
    val pointMarker = IxveVioBuilder.instance()
        .newPointMarker(SpritePointMarker(PlusPointMarker(pointMarkerColor, thicknessPx)))
        .withSize(PLUS_POINT_SIZE, PLUS_POINT_SIZE)
        .withFill(pointMarkerColor)
        .build() as SpritePointMarker

    return IxveVioBuilder.instance()
        .newLineSeries()
        .withDataSeries(dataSeries)
        .withStrokeStyle(strokeColor, thicknessPx)
        .withPointMarker(pointMarker)
        .build() as FastLineRenderableSeries
}

fun createMinusLineSeries(dataSeries: XyDataSeries<Date, Double>, @ColorInt pointMarkerColor: Int, thicknessPx: Float, @ColorInt strokeColor: Int): FastLineRenderableSeries {
    // Same setup as the plus marker, but sized 2×2 with the minus glyph.
    val pointMarker = IxveVioBuilder.instance()
        .newPointMarker(SpritePointMarker(MinusPointMarker(pointMarkerColor, thicknessPx)))
        .withSize(MINUS_POINT_SIZE, MINUS_POINT_SIZE)
        .withFill(pointMarkerColor)
        .build() as SpritePointMarker

    return IxveVioBuilder.instance()
        .newLineSeries()
        .withDataSeries(dataSeries)
        .withStrokeStyle(strokeColor, thicknessPx)
        .withPointMarker(pointMarker)
        .build() as FastLineRenderableSeries
}

/**
 * Keeps only the close price of each point, for line and mountain quote plots, and turns each
 * timestamp into a `Date` by epoch milliseconds. Converting a `Decimal` through `doubleValue` can
 * lose digits beyond double precision.
 */
fun List<InstrumentChartPoint>.toXyDataSeries(): XyDataSeries<Date, Double> {
    val dataSeries = IxveVioBuilder.instance()
        .newXyDataSeries(Date::class.java, Double::class.javaObjectType)
        .build() as XyDataSeries<Date, Double>

    // Set before the loop so the appends below are taken in whatever timestamp order the list has.
    dataSeries.acceptsUnsortedData = true

    this.forEach {
        dataSeries.append(Date(it.timestamp), it.close.doubleValue())
    }

    return dataSeries
}

/**
 * Unlike the quote converters, this leaves the unsorted-data flag at its default, so indicator
 * points are appended in the order given.
 */
fun createTechXyDataSeries(points: List<IndicatorXYPoint>): XyDataSeries<Date, Double> {
    val dataSeries = IxveVioBuilder.instance()
        .newXyDataSeries(Date::class.java, Double::class.javaObjectType)
        .build() as XyDataSeries<Date, Double>

    points.forEach {
        dataSeries.append(Date(it.timestamp), it.value.doubleValue())
    }

    return dataSeries
}

/**
 * Both lists are handed over as reversed views from `asReversed`, which wraps the list without
 * copying it, so `prependValues` receives the last point of each list first.
 */
fun createTechXyyDataSeries(firstValues: List<IndicatorXYPoint>, secondValues: List<IndicatorXYPoint>): XyyDataSeries<Date, Double> {
    val dataSeries = IxveVioBuilder.instance()
        .newXyyDataSeries(Date::class.java, Double::class.javaObjectType)
        .build() as XyyDataSeries<Date, Double>
    dataSeries.prependValues(firstValues.asReversed(), secondValues.asReversed())
    return dataSeries
}

/**
 * Keeps open, high, low and close for each point, converted to doubles, for the candlestick and
 * bar variants.
 */
fun List<InstrumentChartPoint>.toOhlcDataSeries(): OhlcDataSeries<Date, Double> {
    val dataSeries = IxveVioBuilder.instance()
        .newOhlcDataSeries(Date::class.java, Double::class.javaObjectType)
        .build() as OhlcDataSeries<Date, Double>

    dataSeries.acceptsUnsortedData = true

    this.forEach {
        dataSeries.append(Date(it.timestamp), it.open.doubleValue(), it.high.doubleValue(), it.low.doubleValue(), it.close.doubleValue())
    }

    return dataSeries
}

/**
 * The caller's range object becomes the axis's visible range. With `AutoRange.Never` the axis
 * never recomputes it, so only that range decides what is shown. Labels use US formatting in the
 * device's default time zone, with at most 5 automatic ticks and label culling switched off.
 */
fun createXAxis(context: Context, sharedVisibleRange: IRange<*>): CategoryDateAxis {
    // Dashed pen in the on-background color, 0.5 dp thick, with dashes 2 dp on and 2 dp off. It is
    // used for both major grid lines and major ticks, since minor ones are turned off.
    val axisLineMinorStyle = SolidPenStyle(
        context.color(R.color.colorOnBackground),
        false,
        context.dp(0.5f),
        floatArrayOf(
            context.dp(2f),
            context.dp(2f)
        )
    )
    return IxveVioBuilder.instance()
        .newCategoryDateAxis()
        .withVisibleRange(sharedVisibleRange)
        .withDrawMinorGridLines(false)
        .withDrawMinorTicks(false)
        .withIsLabelCullingEnabled(false)
        .withLabelProvider(TradeChartAxisLabelProvider(XLabelFormatter(Locale.US, TimeZone.getDefault())))
        .withMaxAutoTicks(5)
        .withAutoRangeMode(AutoRange.Never)
        .withMajorGridLineStyle(axisLineMinorStyle)
        .withMajorTickLineStyle(axisLineMinorStyle)
        .build() as CategoryDateAxis
}

/**
 * With `AutoRange.Always` the price axis refits to the data. `withGrowBy(0.1, 0.1)` adds 10% of
 * the span on each side, so data from 100 to 200 is shown from 90 to 210.
 */
fun createYAxis(context: Context): NumericAxis {
    val axisLineMinorStyle = SolidPenStyle(
        context.color(R.color.colorOnBackground),
        false,
        context.dp(0.5f),
        floatArrayOf(
            context.dp(2f),
            context.dp(2f)
        )
    )
    return IxveVioBuilder.instance()
        .newNumericAxis()
        .withDrawMinorGridLines(false)
        .withDrawMinorTicks(false)
        .withAutoRangeMode(AutoRange.Always)
        .withMajorGridLineStyle(axisLineMinorStyle)
        .withMajorTickLineStyle(axisLineMinorStyle)
        .withGrowBy(0.1, 0.1)
        .build() as NumericAxis
}

/**
 * When the crossover modifier is enabled, each variant gets an invisible-tooltip info provider.
 * Otherwise values are formatted by `yValueFormatter`. Candle and bar variants build OHLC data,
 * while line and mountain use close prices only.
 */
fun QuotationsPlot.toRenderableSeries(
    context: Context,
    yValueFormatter: (value: Comparable<*>) -> String,
    isCrossOverModifierEnabled: Boolean
): IRenderableSeries = when (plotVariant) {
    PlotVariant.CandleStick ->
        (IxveVioBuilder.instance()
            .newCandlestickSeries()
            .withDataSeries(points.toOhlcDataSeries())
            .withSeriesInfoProvider(
                if (!isCrossOverModifierEnabled) {
                    OhlcSeriesInfoProvider(yValueFormatter)
                } else {
                    InvisibleTooltipOhlcSeriesInfoProvider()
                }
            )
            .build() as FastCandlestickRenderableSeries).apply {

            // Applied in `apply` after the build, because width is set on the built series and not
            // through the builder chain.
            setDataPointWidth(DATA_POINT_WIDTH_FRACTION)
        }
    PlotVariant.Bar ->
        (IxveVioBuilder.instance()
            .newOhlcSeries()
            .withDataSeries(points.toOhlcDataSeries())
            .withSeriesInfoProvider(
                if (!isCrossOverModifierEnabled) {
                    OhlcSeriesInfoProvider(yValueFormatter)
                } else {
                    InvisibleTooltipOhlcSeriesInfoProvider()
                }
            )
            .build() as FastOhlcRenderableSeries).apply {
            setDataPointWidth(DATA_POINT_WIDTH_FRACTION)
        }
    // Line variant in the theme's primary color at 0.5 dp. The info provider is set after
    // construction because `createLineSeries` does not take one.
    PlotVariant.Line ->
        createLineSeries(
            dataSeries = points.toXyDataSeries(),
            strokeColor = context.styledColor(R.attr.colorPrimary),
            thicknessPx = context.dp(0.5f)
        ).apply {
            setSeriesInfoProvider(
                if (!isCrossOverModifierEnabled) {
                    XySeriesInfoProvider(yValueFormatter)
                } else {
                    InvisibleTooltipXySeriesInfoProvider()
                }
            )
        }
    // The area under the line fades from the primary color to transparent through a linear
    // gradient.
    PlotVariant.Mountain ->
        IxveVioBuilder.instance()
            .newMountainSeries()
            .withDataSeries(points.toXyDataSeries())
            .withStrokeStyle(context.styledColor(R.attr.colorPrimary), context.dp(0.5f))
            .withAreaFillLinearGradientColors(context.styledColor(R.attr.colorPrimary), context.color(R.color.transparent))
            .withSeriesInfoProvider(
                if (!isCrossOverModifierEnabled) {
                    XySeriesInfoProvider(yValueFormatter)
                } else {
                    InvisibleTooltipXySeriesInfoProvider()
                }
            )
            .build() as FastMountainRenderableSeries
}

/**
 * Each branch gives its series a provider named for invisible tooltips, so indicator series do not
 * add their own tooltip text. Colors arrive as resource ids and thicknesses in dp, and both are
 * resolved here through `context`.
 */
fun TechIndicatorPlot.toRenderableSeries(context: Context): IRenderableSeries = when (this) {
    is TechIndicatorPlot.Line -> {
        createLineSeries(
            dataSeries = createTechXyDataSeries(points),
            strokeColor = context.color(lineColorRes),
            thicknessPx = context.dp(lineThickness)
        ).apply {
            setSeriesInfoProvider(InvisibleTooltipXySeriesInfoProvider())
        }
    }
    is TechIndicatorPlot.Band -> {
        // The two value lists become one XYY series. Each line has its own color and thickness,
        // and both fills are lowered to alpha 33.
        IxveVioBuilder.instance()
            .newBandSeries()
            .withDataSeries(createTechXyyDataSeries(values1, values2))
            .withStrokeStyle(context.color(line1ColorRes), context.dp(line1Thickness))
            .withStrokeY1Style(context.color(line2ColorRes), context.dp(line2Thickness))
            .withFillColor(ColorUtils.setAlphaComponent(context.color(fillArea1ColorRes), BAND_FILL_COLOR_ALPHA))
            .withFillY1Color(ColorUtils.setAlphaComponent(context.color(fillArea2ColorRes), BAND_FILL_COLOR_ALPHA))
            .withSeriesInfoProvider(InvisibleTooltipBandSeriesInfoProvider())
            .build() as FastBandRenderableSeries
    }
    is TechIndicatorPlot.Column -> {
        // Column colors come from the rise/fall palette provider, and the stroke is 1 px black.
        IxveVioBuilder.instance()
            .newColumnSeries()
            .withDataSeries(createTechXyDataSeries(points))
            .withPaletteProvider(RiseFallColumnPaletteProvider(context.color(riseColor), context.color(fallColor)))
            .withStrokeStyle(Color.BLACK, 1f, true)
            .withSeriesInfoProvider(InvisibleTooltipBandSeriesInfoProvider())
            .build() as FastColumnRenderableSeries
    }
    is TechIndicatorPlot.PlusLine -> {
        // Marker color and line color are resolved separately, so the plus glyphs can differ from
        // the line that joins them.
        createPlusLineSeries(
            dataSeries = createTechXyDataSeries(points),
            pointMarkerColor = context.color(pointMarkerColorRes),
            thicknessPx = context.dp(lineThickness),
            strokeColor = context.color(strokeLineColorRes)
        ).apply {
            setSeriesInfoProvider(InvisibleTooltipXySeriesInfoProvider())
        }
    }
    is TechIndicatorPlot.MinusLine -> {
        createMinusLineSeries(
            dataSeries = createTechXyDataSeries(points),
            pointMarkerColor = context.color(pointMarkerColorRes),
            thicknessPx = context.dp(lineThickness),
            strokeColor = context.color(strokeLineColorRes)
        ).apply {
            setSeriesInfoProvider(InvisibleTooltipXySeriesInfoProvider())
        }
    }
}

/**
 * Uses relative coordinates, so 0.03 and 0.06 are fractions of the chart area, anchored at the
 * text's top-left corner. A null `initialText` becomes an empty string, and the text stays
 * editable.
 */
fun createSpecificChartRealtimeAnnotation(context: Context, ixveVioBuilder: IxveVioBuilder, initialText: String?): TextAnnotation = (ixveVioBuilder
    .newTextAnnotation()
    .withX1(0.03)
    .withY1(0.06)
    .withPadding(context.dip(4), context.dip(1), context.dip(4), context.dip(1))
    .withBackgroundDrawableId(R.drawable.bg_rect_rounded_12)
    .withFontStyle(10f, context.color(R.color.textColorPrimary))
    .withCoordinateMode(AnnotationCoordinateMode.Relative)
    .withHorizontalAnchorPoint(HorizontalAnchorPoint.Left)
    .withVerticalAnchorPoint(VerticalAnchorPoint.Top)
    .withText(initialText ?: "")
    .withTextGravity(Gravity.CENTER)
    .withCanEditText(true)
    .build() as TextAnnotation).apply {
        // The fixed view id lets this annotation be found again by id.
        id = R.id.specific_chart_realtime_annotation
        // Tints the rounded background in the on-background color and raises the view by 4 dp.
        backgroundTintList = ColorStateList.valueOf(color(R.color.colorOnBackground))
        elevation = dp(4)
    }

/**
 * Configures an existing annotation and does not create one. Drag start does nothing, and drag end
 * and drag delta call the callbacks without passing the annotation or the dx/dy offsets, so
 * callers must read positions themselves.
 */
fun initFibIndicatorPoint(pointAnnotation: CustomAnnotation, @DrawableRes icRes: Int, xAxisId: String, yAxisId: String, onDragEnded: () -> Unit, onDragDelta: () -> Unit) {
    pointAnnotation.apply {
        contentView = ImageView(pointAnnotation.context).apply { setImageResource(icRes) }
        setOnAnnotationDragListener(object : OnAnnotationDragListener {
            override fun onDragStarted(annotation: IAnnotation?) {
            }

            override fun onDragEnded(annotation: IAnnotation?) {
                onDragEnded.invoke()
            }

            override fun onDragDelta(annotation: IAnnotation?, dx: Float, dy: Float) {
                onDragDelta.invoke()
            }
        })
        this.xAxisId = xAxisId
        this.yAxisId = yAxisId
        // Draggable on both axes, and centered on its coordinates so the icon's middle marks the
        // point.
        dragDirections = Direction2D.XyDirection
        setIsEditable(true)
        horizontalAnchorPoint = HorizontalAnchorPoint.Center
        verticalAnchorPoint = VerticalAnchorPoint.Center
    }
}

/**
 * Only the stroke is set here (1 px, red), so the caller must assign the axes and both endpoints.
 */
fun createFibIndicatorBindLine(context: Context): LineAnnotation = IxveVioBuilder.instance()
    .newLineAnnotation()
    .withStroke(1f, context.color(R.color.red_1200))
    .build() as LineAnnotation

/**
 * The anchor's x uses `RelativeX`, so `xValue` is a fraction of the chart width, while `yValue` is
 * in data units on the axis named by `yAxisId`. Dragging is vertical only, and each drag callback
 * gets the current y1 as a `Decimal` at `valueScale`.
 */
fun createSLTPDragAnnotation(
    context: Context,
    @DrawableRes imageRes: Int,
    yAxisId: String,
    yValue: Double,
    xValue: Double,
    valueScale: Int,
    onDragStarted: () -> Unit,
    onDragDelta: (newValue: Decimal<*>?) -> Unit,
    onDragEnded: (newValue: Decimal<*>?) -> Unit,
    isEnabled: Boolean
): CustomAnnotation {
    fun computeNewValue(annotation: IAnnotation?): Decimal<*>? = annotation?.y1?.toString()?.toDouble()?.let { DecimalFactory.valueOf(it, valueScale) }
    return CustomDragAnnotation(context).apply {
        contentView = ImageView(context).apply {
            setImageResource(imageRes)
        }
        horizontalAnchorPoint = HorizontalAnchorPoint.Center
        verticalAnchorPoint = VerticalAnchorPoint.Center

        coordinateMode = AnnotationCoordinateMode.RelativeX
        this.x1 = xValue
        this.yAxisId = yAxisId
        y1 = yValue
        setIsEditable(true)
        this.isEnabled = isEnabled
        // No selection outline is drawn around the anchor
        setAnnotationSelectionDrawable { canvas, path -> }
        // Y-only dragging keeps the anchor at its relative x while its price changes.
        dragDirections = Direction2D.YDirection

        // The grip's stroke and fill share a transparent color, so the grip is not drawn but still
        // has its 12 dp radius.
        val color = context.color(R.color.transparent)
        resizingGrip = EllipseResizingGrip(
            color,
            SLTP_RESIZING_GRIP_THICKNESS,
            color,
            context.dp(SLTP_RESIZING_GRIP_RADIUS)
        )

        // The start callback receives no value. Both delta and end recompute the value from the
        // annotation's y1 at the time of the call.
        setDragListener(object : OnAnnotationDragListener {
            override fun onDragStarted(annotation: IAnnotation?) {
                onDragStarted()
            }

            override fun onDragEnded(annotation: IAnnotation?) {
                onDragEnded(computeNewValue(annotation))
            }

            override fun onDragDelta(anchor: IAnnotation?, dx: Float, dy: Float) {
                onDragDelta(computeNewValue(anchor))
            }
        })
    }
}

/**
 * A TextView pinned to the chart's bottom-left corner, at relative (0, 1) with left and bottom
 * anchors. A click on the annotation runs `onClicked`.
 */
fun createDelayedQuotesMessageAnnotation(context: Context, onClicked: () -> Unit) = CustomAnnotation(context).apply {
    contentView = TextView(context).apply {
        setBackgroundResource(R.drawable.bg_delay_quotes_message)
        // Padding is 4 dip on the left, top and bottom and 8 dip on the right, leaving room after
        // the text.
        setPadding(context.dip(4), context.dip(4), context.dip(8), context.dip(4))
        setDrawablePadding(context.dip(4))

        setDrawableStart(R.drawable.ic_error_outline)

        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Caption)
        setTextColor(context.color(R.color.white_100))

        gravity = Gravity.CENTER

        // The message keeps the text color set above, and only the appended time part is colored
        // orange through a color span.
        text = buildSpannedString {
            append(context.getString(R.string.delayed_quotes_message))
            color(context.color(R.color.warning_orange_100)) {
                append(context.getString(R.string.delayed_quotes_time))
            }
        }
    }
    horizontalAnchorPoint = HorizontalAnchorPoint.Left
    verticalAnchorPoint = VerticalAnchorPoint.Bottom
    coordinateMode = AnnotationCoordinateMode.Relative
    x1 = 0
    y1 = 1

    setOnClickListener {
        onClicked()
    }
}
