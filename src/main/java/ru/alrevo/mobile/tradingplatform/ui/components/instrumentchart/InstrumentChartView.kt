/*
 * A FrameLayout that stacks a main chart surface above one extra surface per specific-chart
 * indicator group, all given the same sharedXRange and joined in one vertical group, with a
 * cross-over overlay on top. upsertQuotationsPlot must run first: it creates the quotation series,
 * sets valueScale and opens a 64-point window at the right end. Later calls prepend history,
 * append or overwrite the last point, and every change recomputes zoom constraints and x limits.
 * The x visible-range listener requests more history, moves the high/low labels and repositions
 * the Fibonacci annotations, whose configs are written back on drag.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixvevio.charting.ClipMode
import com.ixvevio.charting.ClipModeTarget
import com.ixvevio.charting.Direction2D
import com.ixvevio.charting.model.dataSeries.OhlcDataSeries
import com.ixvevio.charting.model.dataSeries.XDataSeries
import com.ixvevio.charting.model.dataSeries.XyDataSeries
import com.ixvevio.charting.model.dataSeries.XyyDataSeries
import com.ixvevio.charting.modifiers.AxisDragModifierBase
import com.ixvevio.charting.modifiers.ChartModifierBase
import com.ixvevio.charting.modifiers.RolloverModifier
import com.ixvevio.charting.modifiers.XAxisDragModifier
import com.ixvevio.charting.modifiers.YAxisDragModifier
import com.ixvevio.charting.modifiers.ZoomExtentsModifier
import com.ixvevio.charting.visuals.IxveVioSurface
import com.ixvevio.charting.visuals.annotations.AnnotationCoordinateMode
import com.ixvevio.charting.visuals.annotations.CustomAnnotation
import com.ixvevio.charting.visuals.annotations.IAnnotation
import com.ixvevio.charting.visuals.annotations.LineAnnotation
import com.ixvevio.charting.visuals.annotations.TextAnnotation
import com.ixvevio.charting.visuals.axes.CategoryDateAxis
import com.ixvevio.charting.visuals.axes.NumericAxis
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries
import com.ixvevio.charting.visuals.synchronization.IxveVioVerticalGroup
import com.ixvevio.core.framework.UpdateSuspender
import com.ixvevio.core.utility.Dispatcher
import com.ixvevio.data.model.DoubleRange
import com.ixvevio.data.model.IRange
import com.ixvevio.extensions.builders.IxveVioBuilder
import java.util.Date
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import org.decimal4j.api.Decimal
import ru.alrevo.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.RSI_LINE_ID
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.VOLUMES_LINE_ID
import ru.alrevo.mobile.tradingplatform.storage.entity.IndicatorXYPoint
import ru.alrevo.mobile.tradingplatform.storage.entity.InstrumentChartPoint
import ru.alrevo.mobile.tradingplatform.ui.components.entity.IndexPlotPoint
import ru.alrevo.mobile.tradingplatform.ui.components.entity.OpenOrderMarker
import ru.alrevo.mobile.tradingplatform.ui.components.entity.PendingOrderMarker
import ru.alrevo.mobile.tradingplatform.ui.components.entity.PlotPlacementStrategy
import ru.alrevo.mobile.tradingplatform.ui.components.entity.QuotationsPlot
import ru.alrevo.mobile.tradingplatform.ui.components.entity.TechIndicatorPlot
import ru.alrevo.mobile.tradingplatform.ui.components.entity.TechIndicatorPlotGroup
import ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart.crossovermodifier.CrossOverModifierCalculator
import ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart.crossovermodifier.CrossOverModifierView
import ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart.entity.ChartGroup
import ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart.fibLines.FibLinesAnnotation
import ru.alrevo.mobile.tradingplatform.ui.core.extension.color
import ru.alrevo.mobile.tradingplatform.ui.core.extension.drawable
import ru.alrevo.mobile.tradingplatform.ui.core.extension.getString
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.FIB_EXPANSION_LEVELS
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.FIB_RETRACEMENT_LEVELS

/**
 * [MAX_ZOOM_CONSTRAINT_FACTOR] limits how much one can zoom relating to the whole data.
 */
private const val MAX_ZOOM_CONSTRAINT_FACTOR = 5

/**
 * Lower zoom constraint factor.
 */
private const val MIN_ZOOM_CONSTRAINT_FACTOR = 0.0001

/**
 * Initial number of points visible along the x axis.
 */
const val INITIAL_WINDOW_X_VISIBILITY_SIZE = 64

/**
 * For safe use of the chart zoom feature, we need to restrict min visible window width to this value
 */
private const val MAXIMUM_ZOOM_X_CONSTRAIN_LIMIT = 300.0

/**
 * Default limit of the visible range.
 */
private const val DEFAULT_MAX_VISIBLE_RANGE_LIMIT = 5.0

/**
 * Margin to the right side for the leftmost x coordinate for the visible range
 */
private const val X_VISIBLE_RANGE_RIGHT_OFFSET = 3

/**
 * Relative x coordinate of the SLTP drag annotation.
 */
private const val SLTP_DRAG_ANNOTATION_COORDINATE_X = 0.55

/**
 * Relative x coordinate of the draft orders' annotations.
 */
private const val DEFAULT_DRAFT_ORDERS_ANNOTATIONS_RELATIVE_COORDINATE_X = 0.01

/**
 * Relative x coordinate of the pending orders' annotations.
 */
private const val DEFAULT_PENDING_ORDERS_ANNOTATIONS_RELATIVE_COORDINATE_X = 0.9

/**
 * Start offset of the high/low annotations' fade-in animation.
 */
private const val HL_ANNOTATION_FADE_ANIMATION_START_OFFSET = 200L

/**
 * Duration of the high/low annotations' fade-in animation.
 */
private const val HL_ANNOTATION_FADE_ANIMATION_DURATION = 200L

class InstrumentChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {

    /**
     * The main surface holds the quotation series, the main-strategy indicator series and every
     * annotation this class manages. It is added first to chartsContainer and never removed.
     */
    private val surface = IxveVioSurface(context)
    private val chartsContainer = LinearLayout(context)
    /**
     * Specific-chart groups, keyed by their placement strategy id. Each entry owns its surface,
     * axes and series, is created by the first group with that id and is removed only by
     * clearAllPlots.
     */
    private val techIndicatorCharts = mutableMapOf<String, ChartGroup>()
    /**
     * Every surface in the stack is registered here. A surface taken out of chartsContainer has to
     * leave this group as well, as clearAllPlots does.
     */
    private val chartVerticalGroup = IxveVioVerticalGroup()

    /**
     * Null until setQuotationsPlot runs. upsertQuotationsPlot uses it to choose between creating
     * the series and prepending points, and several methods return early while it is null.
     */
    @Volatile
    private var quotationsRenderableSeries: IRenderableSeries? = null

    /**
     * Main-surface indicator series by plot id. Their point counts feed techIndicatorMaxCount and,
     * through it, the x limits and zoom constraints.
     */
    private var techAnalysisRenderableSeries: MutableMap<String, IRenderableSeries> = mutableMapOf()

    private val pendingOrderAnnotations = mutableListOf<CustomAnnotation>()
    /**
     * Open-order markers by marker id. Their x1 is a point index, so it is shifted whenever points
     * are prepended.
     */
    private val openOrderAnnotations = mutableMapOf<String, CustomAnnotation>()
    /**
     * The high and low labels are added once in init and afterwards only moved, hidden or shown.
     */
    private val highestVisibleValueAnnotation = ChartValueAnnotationView(context)
    private val lowestVisibleValueAnnotation = ChartValueAnnotationView(context)
    /**
     * Stays in the annotation list for the life of the view. addAnnotationsWithLoaderPriority
     * re-adds it last, and its x2 marks where data begins within the visible width.
     */
    private val prependLoader = PrependingLoaderView(context)

    /**
     * Each of these is null whenever its annotation is not on the surface; the matching remove
     * method takes the annotation off and resets the field.
     */
    private var takeProfitAnnotation: OrderPropertyAnnotationView? = null
    private var takeProfitDragAnnotation: CustomAnnotation? = null
    private var stopLossAnnotation: OrderPropertyAnnotationView? = null
    private var stopLossDragAnnotation: CustomAnnotation? = null
    private var currentQuotationAnnotation: CurrentQuotationAnnotation? = null
    private var highlightedPendingOrderAnnotation: PendingOrderAnnotationView? = null
    private var highlightedStopLimitPriceAnnotation: StopLimitOrderAnnotationView? = null
    private var highlightedStopLimitTriggerPriceAnnotation: StopLimitOrderAnnotationView? = null
    private var delayedQuotesMessageAnnotation: CustomAnnotation? = null

    /**
     * Current technical-analysis configs. Only the first FibRetracement and the first FibExpansion
     * feed the drag callbacks and line drawing, and those callbacks write dragged positions
     * straight into these config objects.
     */
    private var techAnalysisAnnotationsConfigs = mutableListOf<IndicatorConfig>()
    /**
     * One fixed set of Fibonacci annotations per kind is created here and reused; configs only
     * move the set and toggle its visibility.
     */
    private var fibRetracementTopPoint: CustomAnnotation = CustomAnnotation(context)
    private var fibRetracementBottomPoint: CustomAnnotation = CustomAnnotation(context)
    private var fibRetracementBindLine: LineAnnotation =
        createFibIndicatorBindLine(context)
    private var fibRetracementLines: FibLinesAnnotation = FibLinesAnnotation(context)
    private var fibExpansionTopPoint: CustomAnnotation = CustomAnnotation(context)
    private var fibExpansionMiddlePoint: CustomAnnotation = CustomAnnotation(context)
    private var fibExpansionBottomPoint: CustomAnnotation = CustomAnnotation(context)
    private var fibExpansionFirstBindLine: LineAnnotation =
        createFibIndicatorBindLine(context)
    private var fibExpansionSecondBindLine: LineAnnotation =
        createFibIndicatorBindLine(context)
    private var fibExpansionLines: FibLinesAnnotation = FibLinesAnnotation(context)

    /**
     * Set by setQuotationsPlot. yValueFormatter and the high/low labels read it with !!, so they
     * throw if used before a quotation plot exists.
     */
    @Volatile
    private var valueScale: Int? = null
    /**
     * Holds the last values passed to setTakeProfit and setStopLoss. An equal value skips
     * rebuilding, and dropTakeProfit and dropStopLoss rebuild from these values to discard a drag.
     */
    private var lastConfirmedTakeProfitValue: Decimal<*>? = null
    private var lastConfirmedStopLossValue: Decimal<*>? = null
    private var orderPosition: Order.Position? = null

    /**
     * The loader on the most recently created specific chart; each new specific chart replaces
     * this reference.
     */
    private var specificChartPrependLoader: PrependingLoaderView? = null

    /**
     * Turned on only by disableSeriesInfoProvider. It gates the long-press cross-over display and
     * is passed to quotation series created afterwards.
     */
    private var isCrossOverModifierEnabled: Boolean = false

    /**
     * The single range instance given to createXAxis for the main chart and every specific chart.
     * Calling setMinMax on it is how this class sets and shifts the visible x window.
     */
    private val sharedXRange: DoubleRange = DoubleRange(0.0, 1.0)

    private val yValueFormatter: (Comparable<*>) -> String = { value ->
        (value as Double).formatToString(valueScale!!)
    }

    /**
     * The main surface gets weight 0.4 and each specific chart 0.6; these weights decide how the
     * vertical container splits its height.
     */
    private val surfaceLayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.MATCH_PARENT,
        0.4f,
    )

    private val crossOverModifierView = CrossOverModifierView(context)

    /**
     * Read only when the stop-loss and take-profit drag annotations are built, so a change applies
     * from the next setTakeProfit or setStopLoss call.
     */
    var isSlTpEditingEnabled: Boolean = true

    private val ixveVioBuilder: IxveVioBuilder = IxveVioBuilder.instance()
    /**
     * A category date axis: x data coordinates are point indices. convertIndexToDataX and
     * convertDataToIndexX translate between indices and dates.
     */
    private val xAxis: CategoryDateAxis = createXAxis(context, sharedXRange)
    private val yAxis: NumericAxis = createYAxis(context)

    /**
     * Callback for reach last point of current chart's dataset
     * @param Int amount of points needed to be loaded. In case of 0 or negative value no data needed to be loaded
     */
    var lastPointReachedListener: ((Int) -> Unit)? = null

    /**
     * Called from maybeChangeHighestAndLowestAnnotations with the lowest point first and the
     * highest point second.
     */
    var highLowChangeListener: ((IndexPlotPoint, IndexPlotPoint) -> Unit)? = null

    private val crossOverModifierCalculator =
        CrossOverModifierCalculator(surface, xAxis, yAxis)

    /**
     * Assigned in init once xAxis exists.
     */
    private val hlCoordinateCalculator: HLAnnotationCoordinateCalculator

    /**
     * Receives the Fibonacci configs when they are cleared, and again receives every config when
     * the view detaches.
     */
    var indicatorConfigChangeListener: ((IndicatorConfig) -> Unit)? = null

    /**
     * Receives the dragged value when a take-profit or stop-loss drag ends; the value may be null.
     */
    var orderPropertyChangeListener: ((Decimal<*>?, OrderProperty) -> Unit)? = null

    /**
     * Long presses reach the cross-over view only after disableSeriesInfoProvider. The props are
     * computed against every specific chart as well.
     */
    private var onLongPressListener: (Float, Float, Boolean) -> Unit = { x, y, isClick ->
        if (isCrossOverModifierEnabled) {
            val props = crossOverModifierCalculator.createModifierProps(x, y, isClick, techIndicatorCharts)
            crossOverModifierView.show(props)
        }
    }

    init {
        // The container fills the frame and stacks surfaces vertically. The main surface goes in
        // first, so specific charts are added below it.
        chartsContainer.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        )
        chartsContainer.orientation = LinearLayout.VERTICAL
        surface.layoutParams = surfaceLayoutParams
        addView(chartsContainer)
        chartsContainer.addView(surface)

        // Added after the container so it draws above all charts. It starts hidden and is shown
        // through the long-press listener.
        crossOverModifierView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        crossOverModifierView.visibility = View.GONE
        addView(crossOverModifierView)

        surface.setTheme(R.style.Widget_TradingPlatform_Chart)
        chartVerticalGroup.apply {
            addSurfaceToGroup(surface)
        }

        surface.yAxes.add(yAxis)
        surface.xAxes.add(xAxis)

        // The callback reads valueScale and techIndicatorCharts when it is invoked, so it also
        // sees charts added later.
        crossOverModifierView.calculatePointData = { (x, y) ->
            crossOverModifierCalculator.calculatePointData(
                x,
                y,
                valueScale,
                techIndicatorCharts
            )
        }

        configureModifiers(surface)

        // Moves the high label up by the second layout value or by its own height, whichever is
        // smaller. With height 40, a value of 25 gives translationY -25 and a value of 60 gives
        // -40.
        highestVisibleValueAnnotation.onLayoutListener = { _, ty, _, _ ->
            val height = highestVisibleValueAnnotation.height
            highestVisibleValueAnnotation.translationY =
                -if (ty < height) ty.toFloat() else height.toFloat()
        }
        // Lifts the low label by however far the fourth layout value exceeds the overlay height.
        // An overlay of 500 and a value of 520 give translationY -20; any value up to 500 gives 0.
        lowestVisibleValueAnnotation.onLayoutListener = { _, _, _, ty ->
            val translationY = surface.annotationOverlaySurface.height - ty
            lowestVisibleValueAnnotation.translationY =
                if (translationY > 0) 0f else translationY.toFloat()
        }
        surface.annotations.add(highestVisibleValueAnnotation)
        surface.annotations.add(lowestVisibleValueAnnotation)

        // The labels stay hidden until setQuotationsPlot finds points to show.
        changeHLAnnotationVisibility(isVisible = false)

        hlCoordinateCalculator = HLAnnotationCoordinateCalculator(xAxis, context)

        initFibRetracementAnnotations()
        initFibExpansionAnnotations()

        // The loader uses relative coordinates and spans the full height from the left edge.
        // displayPrependLoader and the range listener move its right edge x2.
        surface.annotations.add(prependLoader.apply {
            coordinateMode = AnnotationCoordinateMode.Relative
            x1 = 0.0
            y1 = 0.0
            y2 = 1.0
            requestLayout()
        })

        // Starts with a small limit: 0 and 5 become DoubleRange(-0.5, 8.0) through
        // updateXAxisVisibleRangeLimit.
        updateXAxisVisibleRangeLimit(0.0, DEFAULT_MAX_VISIBLE_RANGE_LIMIT)
        setXAxisVisibleRangeChangeListener()
    }

    /**
     * Adds the retracement box, its bind line and its two drag points to the main surface, hidden
     * until a config arrives. For each point, the first callback stores the dragged position in
     * the first FibRetracement config, and the second redraws the lines from the point
     * annotations.
     */
    private fun initFibRetracementAnnotations() {
        surface.annotations.apply {
            add(fibRetracementLines)
            add(fibRetracementBindLine)
            add(fibRetracementTopPoint)
            add(fibRetracementBottomPoint)
        }
        changeFibRetracementAnnotationVisibility(isVisible = false)
        initFibIndicatorPoint(
            fibRetracementBottomPoint,
            R.drawable.ic_fib_retracement_bottom_point,
            xAxis.axisId,
            yAxis.axisId,
            {
                techAnalysisAnnotationsConfigs.filterIsInstance<IndicatorConfig.FibRetracement>()
                    .firstOrNull()?.let { config ->
                        val x = fibRetracementBottomPoint.x1.toString().toDouble()
                        val y = fibRetracementBottomPoint.y1.toString().toDouble()
                        config.bottomPoint = DecimalFactory.valueOf(y, config.pointValueScale)
                        // x is rounded to the nearest point index before it is mapped to a date;
                        // an index with no date leaves the timestamp null.
                        config.bottomPointTimestamp = xAxis.convertIndexToDataX(x.roundToInt())?.time
                    }
            },
            {
                updateFibRetracementLines()
            },
        )
        initFibIndicatorPoint(
            fibRetracementTopPoint,
            R.drawable.ic_fib_retracement_top_point,
            xAxis.axisId,
            yAxis.axisId,
            {
                techAnalysisAnnotationsConfigs.filterIsInstance<IndicatorConfig.FibRetracement>()
                    .firstOrNull()?.let { config ->
                        val x = fibRetracementTopPoint.x1.toString().toDouble()
                        val y = fibRetracementTopPoint.y1.toString().toDouble()
                        config.topPoint = DecimalFactory.valueOf(y, config.pointValueScale)
                        config.topPointTimestamp = xAxis.convertIndexToDataX(x.roundToInt())?.time
                    }
            },
            {
                updateFibRetracementLines()
            },
        )
    }

    /**
     * Same wiring as the retracement set, but with three points whose dragged positions are
     * written into the first FibExpansion config.
     */
    private fun initFibExpansionAnnotations() {
        surface.annotations.apply {
            add(fibExpansionFirstBindLine)
            add(fibExpansionSecondBindLine)
            add(fibExpansionTopPoint)
            add(fibExpansionMiddlePoint)
            add(fibExpansionBottomPoint)
            add(fibExpansionLines)
        }
        changeFibExpansionAnnotationVisibility(isVisible = false)
        initFibIndicatorPoint(
            fibExpansionTopPoint,
            R.drawable.ic_fib_expansion_top_point,
            xAxis.axisId,
            yAxis.axisId,
            {
                techAnalysisAnnotationsConfigs.filterIsInstance<IndicatorConfig.FibExpansion>()
                    .firstOrNull()?.let { config ->
                        val x = fibExpansionTopPoint.x1.toString().toDouble()
                        val y = fibExpansionTopPoint.y1.toString().toDouble()
                        config.topPoint = DecimalFactory.valueOf(y, config.pointValueScale)
                        config.topPointTimestamp = xAxis.convertIndexToDataX(x.roundToInt())?.time
                    }
            },
            {
                updateFibExpansionLines()
            },
        )
        initFibIndicatorPoint(
            fibExpansionMiddlePoint,
            R.drawable.ic_fib_expansion_middle_point,
            xAxis.axisId,
            yAxis.axisId,
            {
                techAnalysisAnnotationsConfigs.filterIsInstance<IndicatorConfig.FibExpansion>()
                    .firstOrNull()?.let { config ->
                        val x = fibExpansionMiddlePoint.x1.toString().toDouble()
                        val y = fibExpansionMiddlePoint.y1.toString().toDouble()
                        config.middlePoint = DecimalFactory.valueOf(y, config.pointValueScale)
                        config.middlePointTimestamp = xAxis.convertIndexToDataX(x.roundToInt())?.time
                    }
            },
            {
                updateFibExpansionLines()
            },
        )
        initFibIndicatorPoint(
            fibExpansionBottomPoint,
            R.drawable.ic_fib_expansion_bottom_point,
            xAxis.axisId,
            yAxis.axisId,
            {
                techAnalysisAnnotationsConfigs.filterIsInstance<IndicatorConfig.FibExpansion>()
                    .firstOrNull()?.let { config ->
                        val x = fibExpansionBottomPoint.x1.toString().toDouble()
                        val y = fibExpansionBottomPoint.y1.toString().toDouble()
                        config.bottomPoint = DecimalFactory.valueOf(y, config.pointValueScale)
                        config.bottomPointTimestamp = xAxis.convertIndexToDataX(x.roundToInt())?.time
                    }
            },
            {
                updateFibExpansionLines()
            },
        )
    }

    private fun changeFibRetracementAnnotationVisibility(isVisible: Boolean) {
        fibRetracementTopPoint.setVisibilityOnChart(isVisible)
        fibRetracementBottomPoint.setVisibilityOnChart(isVisible)
        fibRetracementBindLine.setVisibilityOnChart(isVisible)
        fibRetracementLines.setVisibilityOnChart(isVisible)
    }

    private fun changeFibExpansionAnnotationVisibility(isVisible: Boolean) {
        fibExpansionFirstBindLine.setVisibilityOnChart(isVisible)
        fibExpansionSecondBindLine.setVisibilityOnChart(isVisible)
        fibExpansionTopPoint.setVisibilityOnChart(isVisible)
        fibExpansionMiddlePoint.setVisibilityOnChart(isVisible)
        fibExpansionBottomPoint.setVisibilityOnChart(isVisible)
        fibExpansionLines.setVisibilityOnChart(isVisible)
    }

    /**
     * Places the two points, redraws the lines from them and then makes the whole set visible.
     */
    private fun updateFibRetracement(
        x1: Double,
        y1: Double,
        x2: Double,
        y2: Double,
    ) {
        fibRetracementTopPoint.setCoordinates(x1, y1)
        fibRetracementBottomPoint.setCoordinates(x2, y2)
        updateFibRetracementLines()
        changeFibRetracementAnnotationVisibility(isVisible = true)
    }

    private fun updateFibExpansion(
        x1: Double,
        y1: Double,
        x2: Double,
        y2: Double,
        x3: Double,
        y3: Double,
    ) {
        fibExpansionTopPoint.setCoordinates(x1, y1)
        fibExpansionMiddlePoint.setCoordinates(x2, y2)
        fibExpansionBottomPoint.setCoordinates(x3, y3)
        updateFibExpansionLines()
        changeFibExpansionAnnotationVisibility(isVisible = true)
    }

    /**
     * Reads the point positions back from the annotations rather than from the config, so it works
     * both after a drag and after setCoordinates. Without a FibRetracement config nothing changes.
     * The bind line joins the two points.
     */
    private fun updateFibRetracementLines() {
        val config = techAnalysisAnnotationsConfigs.filterIsInstance<IndicatorConfig.FibRetracement>().firstOrNull() ?: return
        val x1 = fibRetracementTopPoint.x1.toString().toDouble()
        val y1 = fibRetracementTopPoint.y1.toString().toDouble()
        val x2 = fibRetracementBottomPoint.x1.toString().toDouble()
        val y2 = fibRetracementBottomPoint.y1.toString().toDouble()

        fibRetracementBindLine.x1 = x1
        fibRetracementBindLine.y1 = y1
        fibRetracementBindLine.x2 = x2
        fibRetracementBindLine.y2 = y2

        // For the box top, rangeDiff is the signed height y1 - y2 times a factor taken from the
        // last retracement level (level / 100, plus one when y1 is above y2), and it is added to
        // the lower point. The box bottom is always y2.
        val rangeDiff = (y1 - y2) * (FIB_RETRACEMENT_LEVELS.last() / 100 + (if (y1 > y2) 1 else 0))
        val visibleRange = xAxis.visibleRange
        // Left edge: the visible minimum when the left beam is on, otherwise the earlier point
        // clamped to the visible minimum. The right edge mirrors this, using the right beam and
        // the later point.
        val linesX1 = when {
            config.leftBeamIsChecked -> {
                visibleRange.minAsDouble
            }
            config.rightBeamIsChecked -> {
                max(min(x1, x2), visibleRange.minAsDouble)
            }
            else -> {
                max(min(x1, x2), visibleRange.minAsDouble)
            }
        }
        val linesY1 = rangeDiff + min(y1, y2)
        val linesX2 = when {
            config.rightBeamIsChecked -> {
                visibleRange.maxAsDouble
            }
            config.leftBeamIsChecked -> {
                min(max(x1, x2), visibleRange.maxAsDouble)
            }
            else -> {
                min(max(x1, x2), visibleRange.maxAsDouble)
            }
        }
        fibRetracementLines.setBoxCoordinates(linesX1, linesY1, linesX2, y2)

        fibRetracementLines.props = FibLinesAnnotation.Props(
            y1 = y1,
            y2 = y2,
            valueScale = config.pointValueScale,
            showArea = config.showArea,
            showValue = config.showValue,
            showPrice = config.showPrice,
            leftBeam = config.leftBeamIsChecked,
            rightBeam = config.rightBeamIsChecked,
            levels = FIB_RETRACEMENT_LEVELS,
            lineProps = config.lineProps,
        )
    }

    /**
     * Uses the three point annotations: the bind lines run from top to middle and from middle to
     * bottom, and the box spans from the projected extreme to the bottom point.
     */
    private fun updateFibExpansionLines() {
        val config = techAnalysisAnnotationsConfigs.filterIsInstance<IndicatorConfig.FibExpansion>().firstOrNull() ?: return
        val x1 = fibExpansionTopPoint.x1.toString().toDouble()
        val y1 = fibExpansionTopPoint.y1.toString().toDouble()
        val x3 = fibExpansionBottomPoint.x1.toString().toDouble()
        val y3 = fibExpansionBottomPoint.y1.toString().toDouble()
        val x2 = fibExpansionMiddlePoint.x1.toString().toDouble()
        val y2 = fibExpansionMiddlePoint.y1.toString().toDouble()

        // Projects the top-to-bottom move from the middle point: y1 = 100, y2 = 120 and y3 = 110
        // give an extreme of 130.
        val extremePoint = y3 - y1 + y2

        fibExpansionFirstBindLine.x1 = x1
        fibExpansionFirstBindLine.y1 = y1
        fibExpansionFirstBindLine.x2 = x2
        fibExpansionFirstBindLine.y2 = y2

        fibExpansionSecondBindLine.x1 = x2
        fibExpansionSecondBindLine.y1 = y2
        fibExpansionSecondBindLine.x2 = x3
        fibExpansionSecondBindLine.y2 = y3

        val rangeDiff = (extremePoint - y3) * (FIB_EXPANSION_LEVELS.last() / 100 + (if (extremePoint > y3) 1 else 0))
        val visibleRange = xAxis.visibleRange
        // Without the left beam, both remaining branches reduce to the earliest of the three
        // points, clamped to the visible minimum. Without the right beam, the right edge uses only
        // the middle and bottom points.
        val linesX1 = when {
            config.leftBeamIsChecked -> {
                visibleRange.minAsDouble
            }
            config.rightBeamIsChecked -> {
                max(min(min(x2, x3), x1), visibleRange.minAsDouble)
            }
            else -> {
                max(min(min(x1, x2), x3), visibleRange.minAsDouble)
            }
        }
        val linesY1 = rangeDiff + min(extremePoint, y3)

        val linesX2 = when {
            config.rightBeamIsChecked -> {
                visibleRange.maxAsDouble
            }
            config.leftBeamIsChecked -> {
                min(max(x2, x3), visibleRange.maxAsDouble)
            }
            else -> {
                min(max(x2, x3), visibleRange.maxAsDouble)
            }
        }
        fibExpansionLines.setBoxCoordinates(linesX1, linesY1, linesX2, y3)

        fibExpansionLines.props = FibLinesAnnotation.Props(
            y1 = extremePoint,
            y2 = y3,
            valueScale = config.pointValueScale,
            showArea = config.showArea,
            showValue = config.showValue,
            showPrice = config.showPrice,
            leftBeam = config.leftBeamIsChecked,
            rightBeam = config.rightBeamIsChecked,
            levels = FIB_EXPANSION_LEVELS,
            lineProps = config.lineProps,
        )
    }

    /**
     * Runs as one suspended update. It removes the quotation and main indicator series, detaches
     * every specific chart from both the vertical group and the container, and then clears the
     * Fibonacci configs. Order markers, stop-loss and take-profit annotations and the high/low
     * labels stay on the surface.
     */
    fun clearAllPlots() {
        crossOverModifierView.hide()
        UpdateSuspender.using(surface) {
            quotationsRenderableSeries?.also {
                surface.renderableSeries.remove(it)
            }
            techAnalysisRenderableSeries.values.forEach {
                surface.renderableSeries.remove(it)
            }

            quotationsRenderableSeries = null
            techAnalysisRenderableSeries.clear()

            techIndicatorCharts.forEach {
                chartVerticalGroup.removeSurfaceFromGroup(it.value.surface)
                chartsContainer.removeView(it.value.surface)
            }

            techIndicatorCharts.clear()

            clearTechAnalysisAnnotations()
        }
    }

    /**
     * Each Fibonacci config is reported before its annotations are hidden, so listeners get the
     * last dragged positions. Configs of other kinds are dropped without a report.
     */
    fun clearTechAnalysisAnnotations() {
        techAnalysisAnnotationsConfigs.forEach { config ->
            if (config is IndicatorConfig.FibRetracement) {
                indicatorConfigChangeListener?.invoke(config)
                changeFibRetracementAnnotationVisibility(isVisible = false)
            } else if (config is IndicatorConfig.FibExpansion) {
                indicatorConfigChangeListener?.invoke(config)
                changeFibExpansionAnnotationVisibility(isVisible = false)
            }
        }
        techAnalysisAnnotationsConfigs.clear()
    }

    /**
     * Creation happens once. Every later call goes to updateQuotationsPlotPoints, which only
     * prepends older points.
     */
    fun upsertQuotationsPlot(plot: QuotationsPlot) {
        if (quotationsRenderableSeries == null) {
            setQuotationsPlot(plot)
        } else {
            updateQuotationsPlotPoints(plot)
        }
    }

    fun upsertTechIndicatorsGroups(
        groups: List<TechIndicatorPlotGroup>,
        specificChartIndicatorCurrentValue: String? = null,
    ) {
        val specificChartStrategyGroups = groups.filter { group ->
            group.placementStrategy is PlotPlacementStrategy.SpecificChart
        }
        // The main x axis is hidden whenever this call contains any specific-chart group, and it
        // is shown again by a call without one.
        xAxis.visibility = if (specificChartStrategyGroups.isEmpty()) View.VISIBLE else View.GONE
        for (group in groups) {
            when (val placementStrategy = group.placementStrategy) {
                is PlotPlacementStrategy.Main -> handleMainStrategy(group)
                is PlotPlacementStrategy.SpecificChart -> {
                    handleSpecificChartStrategy(
                        placementStrategy,
                        group,
                        specificChartIndicatorCurrentValue,
                    )
                }
            }
        }
    }

    fun maybeUpsertTechIndicatorsAnnotations(configs: List<IndicatorConfig>) {
        // Rebuilds unless the new list has the same length, the same id at every position and
        // every Fibonacci config's top point already shown. For example, the same two ids with the
        // retracement hidden still trigger a rebuild.
        if (!(configs.size == techAnalysisAnnotationsConfigs.size && configs.mapIndexed { index, config ->
                val prevConfig = techAnalysisAnnotationsConfigs[index]
                config.id != prevConfig.id || if (config is IndicatorConfig.FibRetracement) {
                    !fibRetracementTopPoint.isShownOnChart
                } else if (config is IndicatorConfig.FibExpansion) {
                    !fibExpansionTopPoint.isShownOnChart
                } else {
                    false
                }
            }.all { !it })) {
            upsertTechIndicatorsAnnotations(configs)
        }
    }

    /**
     * Hides each Fibonacci kind that is missing from configs, replaces the stored list and places
     * the remaining annotations from their stored timestamps.
     */
    private fun upsertTechIndicatorsAnnotations(configs: List<IndicatorConfig>) {
        if (configs.none { it is IndicatorConfig.FibRetracement }) {
            changeFibRetracementAnnotationVisibility(isVisible = false)
        }
        if (configs.none { it is IndicatorConfig.FibExpansion }) {
            changeFibExpansionAnnotationVisibility(isVisible = false)
        }
        techAnalysisAnnotationsConfigs.clear()
        techAnalysisAnnotationsConfigs.addAll(configs)
        maybeChangeTechAnalysisAnnotations()
    }

    private fun handleMainStrategy(group: TechIndicatorPlotGroup) {
        upsertTechIndicators(group.plots)
    }

    /**
     * The first group for a strategy id builds the whole chart from its plots. Later groups only
     * add older and newer points, and every plot id they carry must have existed at creation,
     * otherwise the update throws.
     */
    private fun handleSpecificChartStrategy(
        strategy: PlotPlacementStrategy.SpecificChart,
        group: TechIndicatorPlotGroup,
        specificChartIndicatorCurrentValue: String? = null,
    ) {
        val chartRef = strategy.id
        val chart = techIndicatorCharts[chartRef]
        if (chart == null) {
            val newChart = createChartGroup(chartRef, group.plots)
            techIndicatorCharts[chartRef] = newChart
            newChart.surface.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                0.6f,
            )
            newChart.surface.setTheme(R.style.Widget_TradingPlatform_Chart)
            val valueScale = group.valueScale
            // When the first plot id ends with the RSI or volumes line id, the y labels use scale
            // 0 instead of the group's value scale.
            val isAutoScale = group.plots.firstOrNull()?.id?.let { id ->
                id.endsWith(RSI_LINE_ID) ||
                    id.endsWith(VOLUMES_LINE_ID)
            } ?: false
            val labelProviderValueScale = if (isAutoScale) 0 else valueScale
            addSpecificChartRealtimeAnnotation(newChart, specificChartIndicatorCurrentValue)
            newChart.yAxis.labelProvider = YAxisLabelProvider(labelProviderValueScale)
            // Specific charts get the gesture modifiers but not the rollover modifier.
            configureModifiers(newChart.surface, true)
            chartsContainer.addView(newChart.surface)
            chartVerticalGroup.addSurfaceToGroup(newChart.surface)

            // Each new specific chart gets its own loader, which replaces the reference to the
            // previous one.
            specificChartPrependLoader = PrependingLoaderView(context).apply {
                coordinateMode = AnnotationCoordinateMode.Relative
                x1 = 0.0
                y1 = 0.0
                y2 = 1.0
                requestLayout()
                newChart.surface.annotations.add(this)
            }
        } else {
            upsertSpecificChartTechIndicators(
                chart.surface,
                chart.renderableSeries,
                group.plots,
            )
        }
    }

    /**
     * Each chart has its own axes but shares sharedXRange, and its series are built with the
     * plots' current points.
     */
    private fun createChartGroup(chartRef: String, plots: List<TechIndicatorPlot>): ChartGroup {
        val newSurface = IxveVioSurface(context)
        val xAxis = createXAxis(context, sharedXRange)
        val yAxis = createYAxis(context)
        newSurface.xAxes.add(xAxis)
        newSurface.yAxes.add(yAxis)
        val renderableSeries = createTechIndicatorRenderableSeries(plots)
        renderableSeries.values.forEach {
            newSurface.renderableSeries.add(it)
        }

        val newChart = ChartGroup(
            id = chartRef,
            surface = newSurface,
            xAxis = xAxis,
            yAxis = yAxis,
            renderableSeries = renderableSeries,
        )
        return newChart
    }

    private fun createTechIndicatorRenderableSeries(
        plots: List<TechIndicatorPlot>,
    ): MutableMap<String, IRenderableSeries> {
        // Plots that share an id keep only the last series.
        val series = plots.associate {
            it.id to it.toRenderableSeries(context)
        }.toMutableMap()
        return series
    }

    /**
     * Creates the quotation series and the initial view in one suspended update. With 200 points
     * and no longer indicator, xMax is 203, the x zoom constraint is 203, the visible window is
     * 139..203 and the limit is -20..203. With 10 points, the window is -51..13 and the zoom
     * constraint is 64.
     */
    private fun setQuotationsPlot(plot: QuotationsPlot) {
        valueScale = plot.valueScale

        UpdateSuspender.using(surface) {
            val newQuotationsRenderableSeries = plot.toRenderableSeries(
                context,
                yValueFormatter,
                isCrossOverModifierEnabled,
            )
            quotationsRenderableSeries = newQuotationsRenderableSeries
            surface.renderableSeries.add(newQuotationsRenderableSeries)

            val xDataSeries = newQuotationsRenderableSeries.dataSeries as XDataSeries<*, *>

            changeYZoomConstraint(newYDataRange())
            val count = xDataSeries.count
            // The count also considers the longest main indicator series, so the window covers
            // whichever series is longer.
            val maxCount = max(count, techIndicatorMaxCount())
            val xBoundsOffset = 3.0

            updateXAxisVisibleRangeLimit(xRangeMin = 0.0, xRangeMax = maxCount.toDouble())

            yAxis.labelProvider = YAxisLabelProvider(plot.valueScale)
            val xMax = maxCount.toDouble() + xBoundsOffset
            changeXMaxZoomConstraint(0.0, max(xMax, INITIAL_WINDOW_X_VISIBILITY_SIZE.toDouble()))

            val newRange = DoubleRange(xMax - INITIAL_WINDOW_X_VISIBILITY_SIZE, xMax)
            sharedXRange.setMinMax(newRange.min, newRange.max)

            // Half a point is trimmed on each side so that the high/low search covers only whole
            // points inside the window.
            maybeChangeHighestAndLowestAnnotations(
                newRange.minAsDouble + 0.5,
                newRange.maxAsDouble - 0.5,
            )
            // The labels are shown only if some series has points.
            changeHLAnnotationVisibility(isVisible = maxCount > 0)
        }
    }

    /**
     * Updates a specific chart's existing series by plot kind, each only by adding points outside
     * its current span. Axis restrictions are recomputed after every plot.
     */
    private fun upsertSpecificChartTechIndicators(
        surface: IxveVioSurface,
        renderableSeries: Map<String, IRenderableSeries>,
        plots: List<TechIndicatorPlot>,
    ) {
        UpdateSuspender.using(surface) {
            plots.forEach { plot ->
                if (plot is TechIndicatorPlot.Line) {
                    val targetSeries = renderableSeries[plot.id]
                        ?: error("no found series with id = ${plot.id}")
                    val dataSeries = targetSeries.dataSeries as XyDataSeries<Date, Double>
                    dataSeries.updateXyDataSeries(plot.points)
                } else if (plot is TechIndicatorPlot.Band) {
                    val targetSeries = renderableSeries[plot.id]
                        ?: error("no found series with id = ${plot.id}")
                    val dataSeries = targetSeries.dataSeries as XyyDataSeries<Date, Double>
                    dataSeries.updateXyyDataSeries(plot)
                } else if (plot is TechIndicatorPlot.PlusLine) {
                    val targetSeries = renderableSeries[plot.id]
                        ?: error("no found series with id = ${plot.id}")
                    val dataSeries = targetSeries.dataSeries as XyDataSeries<Date, Double>
                    dataSeries.updateXyDataSeries(plot)
                } else if (plot is TechIndicatorPlot.Column) {
                    val targetSeries = renderableSeries[plot.id]
                        ?: error("no found series with id = ${plot.id}")
                    val dataSeries = targetSeries.dataSeries as XyDataSeries<Date, Double>
                    dataSeries.updateXyDataSeries(plot.points)
                } else if (plot is TechIndicatorPlot.MinusLine) {
                    val targetSeries = renderableSeries[plot.id]
                        ?: error("no found series with id = ${plot.id}")
                    val dataSeries = targetSeries.dataSeries as XyDataSeries<Date, Double>
                    dataSeries.updateXyDataSeries(plot)
                }

                updateAxisRestrictions()
            }
        }
    }

    /**
     * A main-surface plot id seen for the first time gets a new series, which is added to the
     * surface and the map; after that, every plot only has its outside points added. The quotation
     * series is marked selected at the end.
     */
    private fun upsertTechIndicators(plots: List<TechIndicatorPlot>) {
        UpdateSuspender.using(surface) {
            plots.forEach { plot ->
                val seriesProxy = techAnalysisRenderableSeries[plot.id]
                    ?: plot.toRenderableSeries(context)
                if (techAnalysisRenderableSeries[plot.id] == null) {
                    surface.renderableSeries.add(seriesProxy)
                    techAnalysisRenderableSeries[plot.id] = seriesProxy
                }

                if (plot is TechIndicatorPlot.Line) {
                    val dataSeries = seriesProxy.dataSeries as XyDataSeries<Date, Double>
                    dataSeries.updateXyDataSeries(plot.points)
                } else if (plot is TechIndicatorPlot.Band) {
                    val dataSeries = seriesProxy.dataSeries as XyyDataSeries<Date, Double>
                    dataSeries.updateXyyDataSeries(plot)
                } else if (plot is TechIndicatorPlot.PlusLine) {
                    val dataSeries = seriesProxy.dataSeries as XyDataSeries<Date, Double>
                    dataSeries.updateXyDataSeries(plot)
                } else if (plot is TechIndicatorPlot.Column) {
                    val dataSeries = seriesProxy.dataSeries as XyDataSeries<Date, Double>
                    dataSeries.updateXyDataSeries(plot.points)
                } else if (plot is TechIndicatorPlot.MinusLine) {
                    val dataSeries = seriesProxy.dataSeries as XyDataSeries<Date, Double>
                    dataSeries.updateXyDataSeries(plot)
                }

                updateAxisRestrictions()
            }
            quotationsRenderableSeries?.setIsSelected(true)
        }
    }

    /**
     * Derives every limit from the longer of the quotation series and the main indicator series.
     * With 200 points, the x zoom maximum is 200 and the visible limit is -20..203; with 10
     * points, the zoom maximum is 64.
     */
    private fun updateAxisRestrictions() {
        changeYZoomConstraint(newYDataRange())
        val quotationsCount = quotationsRenderableSeries?.dataSeries?.count ?: 0
        val maxCount = max(quotationsCount, techIndicatorMaxCount())
        changeXMaxZoomConstraint(
            0.0,
            max(
                maxCount,
                INITIAL_WINDOW_X_VISIBILITY_SIZE,
            ).toDouble(),
        )
        updateXAxisVisibleRangeLimit(xRangeMin = 0.0, xRangeMax = maxCount.toDouble())
    }

    /**
     * Expects ascending points and a non-empty series. Leading points older than the first date
     * are inserted at index 0 from newest to oldest, so the series stays ascending. Trailing
     * points newer than the last date are appended in order. Points inside the existing span are
     * left untouched, even if their values changed.
     */
    private fun XyDataSeries<Date, Double>.updateXyDataSeries(plot: TechIndicatorPlot.PlusLine) {
        val prependPoints = plot.points.takeWhile { it.timestamp < this.xValues.first().time }
        for (i in prependPoints.indices.reversed()) {
            val point = prependPoints[i]
            this.insert(0, Date(point.timestamp), point.value.doubleValue())
        }
        val appendPoints = plot.points
            .takeLastWhile {
                it.timestamp > this.xValues.last().time
            }
        for (i in appendPoints.indices) {
            val point = appendPoints[i]
            this.append(Date(point.timestamp), point.value.doubleValue())
        }
    }

    /**
     * Same prepend and append rule as the PlusLine overload.
     */
    private fun XyDataSeries<Date, Double>.updateXyDataSeries(plot: TechIndicatorPlot.MinusLine) {
        val prependPoints = plot.points.takeWhile { it.timestamp < this.xValues.first().time }
        for (i in prependPoints.indices.reversed()) {
            val point = prependPoints[i]
            this.insert(0, Date(point.timestamp), point.value.doubleValue())
        }
        val appendPoints = plot.points
            .takeLastWhile {
                it.timestamp > this.xValues.last().time
            }
        for (i in appendPoints.indices) {
            val point = appendPoints[i]
            this.append(Date(point.timestamp), point.value.doubleValue())
        }
    }

    /**
     * Both value lists are cut and reversed to newest first for prependValues, which inserts only
     * pairs whose timestamps match. The newer tails are zipped by appendValues, which throws
     * unless both tails have the same length.
     */
    private fun XyyDataSeries<Date, Double>.updateXyyDataSeries(plot: TechIndicatorPlot.Band) {
        val prependPoints1 = plot.values1.takeWhile { it.timestamp < this.xValues.first().time }
        val prependPoints1reversed = prependPoints1.reversed()
        val prependPoints2 = plot.values2
            .takeWhile { it.timestamp < this.xValues.first().time }
            .reversed()
        this.prependValues(prependPoints1reversed, prependPoints2)
        val appendPoints1 = plot.values1
            .takeLastWhile {
                it.timestamp > this.xValues.last().time
            }
        val appendPoints2 = plot.values2
            .takeLastWhile {
                it.timestamp > this.xValues.last().time
            }
        this.appendValues(appendPoints1, appendPoints2)
    }

    // Inserts points older than the series start and appends points newer than its end
    private fun XyDataSeries<Date, Double>.updateXyDataSeries(points: List<IndicatorXYPoint>) {
        val prependPoints = points.takeWhile { it.timestamp < this.xValues.first().time }
        for (i in prependPoints.indices.reversed()) {
            val point = prependPoints[i]
            this.insert(0, Date(point.timestamp), point.value.doubleValue())
        }
        val appendPoints = points
            .takeLastWhile {
                it.timestamp > this.xValues.last().time
            }
        for (i in appendPoints.indices) {
            val point = appendPoints[i]
            this.append(Date(point.timestamp), point.value.doubleValue())
        }
    }

    /**
     * Only prepends: points older than the series' first date are inserted, while newer ones are
     * ignored here and arrive through appendPoint. Inserting n points at index 0 moves every
     * existing index up by n, so the window and the open-order markers are shifted by n; window
     * 139..203 with 50 new points becomes 189..253. Other plot variants go straight to the
     * constraint update.
     */
    private fun updateQuotationsPlotPoints(plot: QuotationsPlot) {
        UpdateSuspender.using(surface) {
            when (plot.plotVariant) {
                PlotVariant.CandleStick, PlotVariant.Bar -> {
                    val series =
                        quotationsRenderableSeries!!.dataSeries as OhlcDataSeries<Date, Double>
                    val prependPoints =
                        plot.points.takeWhile { it.timestamp < (series.xRange.min as Date).time }
                    for (i in prependPoints.indices.reversed()) {
                        val point = prependPoints[i]
                        series.insert(
                            0,
                            Date(point.timestamp),
                            point.open.doubleValue(),
                            point.high.doubleValue(),
                            point.low.doubleValue(),
                            point.close.doubleValue()
                        )
                    }
                    addOffsetToXVisibleRange(prependPoints.count())
                    addOffsetForOpenOrderAnnotations(prependPoints.count())
                }
                PlotVariant.Line, PlotVariant.Mountain -> {
                    val series =
                        quotationsRenderableSeries!!.dataSeries as XyDataSeries<Date, Double>
                    val prependPoints =
                        plot.points.takeWhile { it.timestamp < (series.xRange.min as Date).time }
                    for (i in prependPoints.indices.reversed()) {
                        val point = prependPoints[i]
                        series.insert(0, Date(point.timestamp), point.close.doubleValue())
                    }
                    addOffsetToXVisibleRange(prependPoints.count())
                    addOffsetForOpenOrderAnnotations(prependPoints.count())
                }
                else -> {}
            }
            changeYZoomConstraint(newYDataRange())
            // Assumes upsertQuotationsPlot already created the series; !! throws otherwise.
            val count = quotationsRenderableSeries!!.dataSeries.count
            val maxCount = max(count, techIndicatorMaxCount())
            changeXMaxZoomConstraint(
                0.0,
                max(
                    maxCount,
                    INITIAL_WINDOW_X_VISIBILITY_SIZE
                ).toDouble()
            )

            updateXAxisVisibleRangeLimit(xRangeMin = 0.0, xRangeMax = maxCount.toDouble())
        }
    }

    /**
     * Overwrites the quotation series' last point and leaves an empty series alone. For each
     * specific chart, a non-null formatted value replaces the realtime label text and hides the
     * label when the value is empty. Any series whose id ends with the volumes id gets the point's
     * volume as its last y value.
     */
    fun updateLastPoint(
        point: InstrumentChartPoint,
        specificChartCurrentFormattedValue: String? = null,
    ) {
        UpdateSuspender.using(surface) {
            val series = quotationsRenderableSeries?.dataSeries as? XDataSeries<Date, Double>
            if (series != null) {
                if (series.count > 0) {
                    series.updatePointValuesAt(series.count - 1, point)
                }
            }

            techIndicatorCharts.values.forEach { chartGroup ->
                specificChartCurrentFormattedValue?.also { value ->
                    chartGroup.surface.annotations.forEach { annotation ->
                        if (annotation is TextAnnotation) {
                            if (annotation.id == R.id.specific_chart_realtime_annotation) {
                                annotation.text = value
                                if (value.isEmpty()) {
                                    if (!annotation.isHidden) {
                                        annotation.setIsHidden(true)
                                    }
                                } else {
                                    if (annotation.isHidden) {
                                        annotation.setIsHidden(false)
                                    }
                                }
                            }
                        }
                    }
                }
                chartGroup.renderableSeries.forEach { (id, plotSeries) ->
                    if (id.endsWith(VOLUMES_LINE_ID)) {
                        val xyDataSeries = plotSeries.dataSeries as? XyDataSeries<Date, Double>
                        if (xyDataSeries != null && xyDataSeries.count > 0) {
                            xyDataSeries.updateYAt(
                                xyDataSeries.count - 1,
                                point.volume.toDouble(),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A null or empty label hides the realtime annotation on every specific chart.
     */
    fun updateSpecificChartLabel(label: String? = null) {
        UpdateSuspender.using(surface) {
            techIndicatorCharts.values.forEach { chartGroup ->
                chartGroup.surface.annotations.filterIsInstance<TextAnnotation>()
                    .find { textAnnotation ->
                        textAnnotation.id == R.id.specific_chart_realtime_annotation
                    }
                    ?.apply {
                        text = label
                        setVisibilityOnChart(!label.isNullOrEmpty())
                    }
            }
        }
    }

    /**
     * For each chart and each point, the first series whose key contains the point's lineId as a
     * substring has its last y value replaced. Series with no points are skipped.
     */
    fun updateSpecificChartLastPoints(points: List<IndicatorXYPoint>) {
        UpdateSuspender.using(surface) {
            techIndicatorCharts.values.forEach { chartGroup ->
                points.forEach { point ->
                    val targetSeries =
                        chartGroup.renderableSeries.entries.find { entry ->
                            point.lineId in entry.key
                        }?.value
                    val xyDataSeries = targetSeries?.dataSeries as? XyDataSeries<Date, Double>
                    if (xyDataSeries != null && xyDataSeries.count > 0) {
                        xyDataSeries.updateYAt(
                            xyDataSeries.count - 1,
                            point.value.doubleValue(),
                        )
                    }
                }
            }
        }
    }

    private fun addSpecificChartRealtimeAnnotation(
        chart: ChartGroup,
        annotationText: String? = null,
    ) {
        val annotation = createSpecificChartRealtimeAnnotation(
            context,
            ixveVioBuilder,
            annotationText,
        )
        // The annotation starts hidden when there is no text yet.
        if (annotationText.isNullOrEmpty()) {
            annotation.setIsHidden(true)
        }
        chart.surface.annotations.add(annotation)
    }

    /**
     * Appends only when the series already has points, so the first points must come from
     * upsertQuotationsPlot. If the window's right edge is at or past the data end afterwards, the
     * window moves one point right to follow the new point; a window scrolled back into history
     * stays where it is.
     */
    fun appendPoint(point: InstrumentChartPoint) {
        UpdateSuspender.using(surface) {
            val series = quotationsRenderableSeries?.dataSeries as? XDataSeries<Date, Double>
            if (series != null) {
                if (series.count > 0) {
                    series.appendPoint(point)
                }
            }
            updateAxisRestrictions()

            if ((xAxis.visibleRange.max as Number).toDouble() >= (xAxis.dataRange.max as Number).toDouble()) {
                addOffsetToXVisibleRange(1)
            }
        }
        crossOverModifierView.maybeUpdateData()
    }

    /**
     * The annotation is created on the first call; later calls only move it and change its text.
     */
    fun updateCurrentQuotation(value: Double, formatted: CharSequence) {
        UpdateSuspender.using(surface) {
            if (currentQuotationAnnotation == null) {
                currentQuotationAnnotation = CurrentQuotationAnnotation(context).apply {
                    addAnnotationsWithLoaderPriority(this)
                }
            }
            currentQuotationAnnotation?.y1 = value
            currentQuotationAnnotation?.formattedValue = formatted.toString()
        }
    }

    /**
     * Does nothing until a quotation series exists. Markers no longer listed are removed. New
     * markers are pinned at the index of the closest point at or before their timestamp, and
     * markers older than the first point get no annotation. Existing markers are not repositioned.
     */
    fun upsertOpenOrdersMarkers(
        markers: List<OpenOrderMarker>,
    ) {
        val series = quotationsRenderableSeries?.dataSeries as? XDataSeries<Date, Double> ?: return
        UpdateSuspender.using(surface) {
            // A live view of the map's keys, so markers added below count as present and a
            // repeated id is added only once.
            val prevOrdersKeys = openOrderAnnotations.keys
            // remove orders from chart
            val newOrdersKeys = markers.map { it.id }
            // Iterates over a copy, because removing from the map while walking its key view would
            // throw ConcurrentModificationException.
            prevOrdersKeys.toList().forEach { ordersKey ->
                if (newOrdersKeys.contains(ordersKey).not()) {
                    surface.annotations.remove(openOrderAnnotations[ordersKey])
                    openOrderAnnotations.remove(ordersKey)
                }
            }
            markers.forEach { marker ->
                if (prevOrdersKeys.contains(marker.id).not()) {
                    series.indexOfClosestLeft(marker.timestamp)?.let { closestPointIndex ->
                        val view = ImageView(context).apply {
                            setImageResource(marker.positionIcon)
                        }
                        val annotation =
                            ixveVioBuilder.newCustomAnnotation()
                                .withContent(view)
                                .withX1(closestPointIndex.toDouble())
                                .withY1(marker.value)
                                .build()
                                .apply {
                                    // Measure the marker to center it horizontally on its x coordinate
                                    measure(0, 0)
                                    translationX = -measuredWidth.toFloat() / 2
                                }
                        openOrderAnnotations[marker.id] = annotation
                        addAnnotationsWithLoaderPriority(annotation)
                    }
                }
            }
        }
    }

    /**
     * Every order, quote and message annotation is added through here, so none of them covers the
     * loader.
     */
    private fun addAnnotationsWithLoaderPriority(annotation: IAnnotation) {
        surface.apply {
            annotations.add(annotation)
            // re-adds the prepend loader after the new annotation,
            // so it will be displayed on top of it
            annotations.remove(prependLoader)
            annotations.add(prependLoader)
        }
    }

    fun clearOpenOrderMarkers() {
        UpdateSuspender.using(surface) {
            surface.annotations.removeAll(openOrderAnnotations.values)
            openOrderAnnotations.clear()
        }
    }

    /**
     * Open-order x1 values are point indices stored as Double; prepending n points adds n so the
     * markers stay on their candles.
     */
    private fun addOffsetForOpenOrderAnnotations(offset: Int) {
        openOrderAnnotations.values.forEach {
            it.x1 = (it.x1 as Double) + offset
        }
    }

    /**
     * Replaces all pending markers on each call. They are pinned horizontally at 90% of the width
     * and vertically at the marker value.
     */
    fun setPendingOrderMarkers(markers: List<PendingOrderMarker>) {
        UpdateSuspender.using(surface) {
            surface.annotations.removeAll(pendingOrderAnnotations)
            pendingOrderAnnotations.clear()
            pendingOrderAnnotations.addAll(
                markers.map { marker ->
                    val view = ImageView(context).apply {
                        setImageResource(marker.positionIcon)
                    }
                    ixveVioBuilder.newCustomAnnotation()
                        .withContent(view)
                        .withCoordinateMode(AnnotationCoordinateMode.RelativeX)
                        .withX1(DEFAULT_PENDING_ORDERS_ANNOTATIONS_RELATIVE_COORDINATE_X)
                        .withY1(marker.value)
                        .build()
                }
            )
            surface.annotations.addAll(pendingOrderAnnotations)
        }
    }

    /**
     * Applies to the main loader and, if one exists, to the latest specific chart's loader.
     */
    fun setIsPrependPointsLoading(isLoading: Boolean) {
        if (isLoading) {
            displayPrependLoader(prependLoader)
            displayPrependLoader(specificChartPrependLoader)
        } else {
            animatePrependLoaderDisappearance(prependLoader)
            animatePrependLoaderDisappearance(specificChartPrependLoader)
        }
    }

    /**
     * Shows the loader fully opaque, from the left edge up to the relative position of data index
     * 0.
     */
    private fun displayPrependLoader(loaderView: PrependingLoaderView?) {
        loaderView ?: return
        loaderView.setIsHidden(false)
        val visibleRange = xAxis.visibleRange
        val xOrigin = convertXOriginInVisibleRelative(visibleRange)
        loaderView.apply {
            alpha = 1f
            x2 = xOrigin
        }
    }

    /**
     * Fades the loader out over 300 ms after a 300 ms delay and marks it hidden at the end;
     * displayPrependLoader restores its alpha.
     */
    private fun animatePrependLoaderDisappearance(loaderView: PrependingLoaderView?) {
        loaderView ?: return
        loaderView.animate()
            .alpha(0f)
            .setDuration(300L)
            .setStartDelay(300L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    loaderView.setIsHidden(true)
                }
            })
    }

    /**
     * Returns the share of the visible width that lies left of index 0, capped at 1. A visible
     * range of -20..80 gives 0.2, a window ending at or before 0 gives 1, and a minimum above -0.5
     * counts as no gap and gives 0.
     */
    private fun convertXOriginInVisibleRelative(visibleRange: IRange<Double>): Double {
        val visibleMin = visibleRange.minAsDouble
        val visibleMax = visibleRange.maxAsDouble
        val diff = visibleRange.diff.toDouble()
        return if (visibleMin < -0.5) {
            if (visibleMax > 0) {
                if (diff > 0) {
                    min(abs(-visibleMin / diff), 1.0)
                } else {
                    1.0
                }
            } else {
                1.0
            }
        } else {
            0.0
        }
    }

    /**
     * Shifts both ends by the same amount, so the window keeps its width.
     */
    private fun addOffsetToXVisibleRange(offset: Int) {
        val min = sharedXRange.min as Number
        val max = sharedXRange.max as Number
        sharedXRange.setMinMax(
            min.toDouble() + offset,
            max.toDouble() + offset
        )
    }

    /**
     * Folds the y ranges of all main-surface series, starting from the inverted range MAX..-MAX;
     * with no series, that start range is returned.
     */
    private fun newYDataRange(): IRange<Double> =
        surface.renderableSeries.fold<IRenderableSeries, IRange<Double>>(
            DoubleRange(Double.MAX_VALUE, -Double.MAX_VALUE)
        ) { acc, renderableSeries ->
            val dataSeries = renderableSeries.dataSeries
            val yRange = dataSeries.yRange as IRange<Double>
            return@fold acc.expand(yRange)
        }

    /**
     * Only main-surface indicator series count here, not specific-chart series. The result is 0
     * when there are none.
     */
    private fun techIndicatorMaxCount() =
        techAnalysisRenderableSeries.values.map { it.dataSeries?.count ?: 0 }.maxOrNull() ?: 0

    /**
     * The main y axis uses the passed range, while each specific chart derives its constraints
     * from its own y axis data range.
     */
    private fun changeYZoomConstraint(yRange: IRange<Double>) {
        val yZoomConstraints = yRange.getMinMaxZoomConstraint()

        yAxis.maximumZoomConstrain = yZoomConstraints.second
        yAxis.minimalZoomConstrain = yZoomConstraints.first

        techIndicatorCharts.values.forEach {
            val chartYZoomRange = it.yAxis.dataRange

            val chartYZoomConstraints = chartYZoomRange.getMinMaxZoomConstraint()

            it.yAxis.maximumZoomConstrain = chartYZoomConstraints.second
            it.yAxis.minimalZoomConstrain = chartYZoomConstraints.first
        }
    }

    /**
     * The allowed zoom spans derive from the data height: a range of 100..150 gives 0.005 and 250.
     */
    private fun IRange<Double>.getMinMaxZoomConstraint(): Pair<Double, Double> {
        val dataMin = minAsDouble
        val dataDiff = abs(maxAsDouble - dataMin)

        val minZoomConstraint = dataDiff * MIN_ZOOM_CONSTRAINT_FACTOR
        val maxZoomConstraint = dataDiff * MAX_ZOOM_CONSTRAINT_FACTOR
        return minZoomConstraint to maxZoomConstraint
    }

    /**
     * The maximum x span is the data width capped at 300 points: 0..1000 gives 300 and 0..64 gives
     * 64. The minimum is fixed at 0.01 on every chart.
     */
    private fun changeXMaxZoomConstraint(min: Double, max: Double) {
        val dataRange = max - min
        val clampedByXZoomConstraint =
            dataRange.coerceAtMost(MAXIMUM_ZOOM_X_CONSTRAIN_LIMIT)

        xAxis.minimalZoomConstrain = 0.01
        xAxis.maximumZoomConstrain = clampedByXZoomConstraint

        techIndicatorCharts.values.forEach {
            it.xAxis.minimalZoomConstrain = 0.01
            it.xAxis.maximumZoomConstrain = clampedByXZoomConstraint
        }
    }

    /**
     * Fires on every change of the main axis' visible range. When the new minimum is less than 32
     * points right of the data minimum, the listener receives ceil(dataMin - newMin). For example,
     * a minimum of -5.3 requests 6 points, while a minimum of 20 yields -20, which means nothing
     * to load.
     */
    private fun setXAxisVisibleRangeChangeListener() {
        xAxis.setVisibleRangeChangeListener { core, _, newRange, _ ->
            val dataRange = core.dataRange.minAsDouble
            val newRangeMin = newRange.minAsDouble
            val newRangeMax = newRange.maxAsDouble

            if (newRangeMin - 32 < dataRange) {
                val pointsToLoad = ceil(dataRange - newRangeMin).toInt()
                lastPointReachedListener?.invoke(pointsToLoad)
            }

            maybeChangeHighestAndLowestAnnotations(
                newRangeMin + 0.5,
                newRangeMax - 0.5,
            )
            // The Fibonacci annotations are repositioned because their beam edges follow the
            // visible range.
            maybeChangeTechAnalysisAnnotations()

            // While the loader is showing, its edge only moves right, and the specific chart's
            // loader mirrors it.
            if (!prependLoader.isHidden) {
                val newLoaderPosition = convertXOriginInVisibleRelative(newRange as IRange<Double>)
                val loaderX = prependLoader.x2 as? Double ?: 0.0
                val displayedPosition =
                    if (newLoaderPosition > loaderX) {
                        newLoaderPosition
                    } else {
                        loaderX
                    }
                prependLoader.x2 = displayedPosition
                specificChartPrependLoader?.x2 = displayedPosition
            }
        }
    }

    /**
     * Both labels restart from transparent and fade in over 200 ms after a 200 ms delay.
     */
    private fun animateHLAnnotationFades() {
        highestVisibleValueAnnotation.apply {
            alpha = 0f
            animate()
                ?.alpha(1f)
                ?.setDuration(HL_ANNOTATION_FADE_ANIMATION_DURATION)
                ?.setStartDelay(HL_ANNOTATION_FADE_ANIMATION_START_OFFSET)
        }
        lowestVisibleValueAnnotation.apply {
            alpha = 0f
            animate()
                ?.alpha(1f)
                ?.setDuration(HL_ANNOTATION_FADE_ANIMATION_DURATION)
                ?.setStartDelay(HL_ANNOTATION_FADE_ANIMATION_START_OFFSET)
        }
    }

    private fun changeHLAnnotationVisibility(isVisible: Boolean) {
        highestVisibleValueAnnotation.isShownOnChart = isVisible
        lowestVisibleValueAnnotation.isShownOnChart = isVisible
    }

    /**
     * Does nothing without a quotation series or when maxVisibleX is below 1. The window is
     * rounded to whole indices and clipped to the series, so 139.5..202.5 on 200 points scans
     * indices 140..199. An empty slice leaves the labels as they are. valueScale must already be
     * set, and the label widths are their current measured widths.
     */
    private fun maybeChangeHighestAndLowestAnnotations(
        minVisibleX: Double,
        maxVisibleX: Double,
    ) {
        val dataSeries = quotationsRenderableSeries?.dataSeries ?: return
        if (maxVisibleX.toInt() > 0) {
            val series = dataSeries as XDataSeries<Date, Double>

            val sliceStart = max(0, minVisibleX.roundToInt())
            val sliceEnd = min(maxVisibleX.roundToInt(), series.count)

            val highestPlotPoint: IndexPlotPoint =
                series.maxOfSlice(sliceStart until sliceEnd) ?: return
            val lowestPlotPoint: IndexPlotPoint =
                series.minOfSlice(sliceStart until sliceEnd) ?: return

            highLowChangeListener?.invoke(lowestPlotPoint, highestPlotPoint)

            val newHighestProps = hlCoordinateCalculator.createHighestAnnotationProps(
                highestPlotPoint.index.toDouble(),
                highestPlotPoint.value,
                maxVisibleX,
                valueScale!!,
                highestVisibleValueAnnotation.width.toFloat(),
            )
            val newLowestProps = hlCoordinateCalculator.createLowestAnnotationProps(
                lowestPlotPoint.index.toDouble(),
                lowestPlotPoint.value,
                maxVisibleX,
                valueScale!!,
                lowestVisibleValueAnnotation.width.toFloat(),
            )
            Dispatcher.runOnUiThread {
                highestVisibleValueAnnotation.props = newHighestProps
                lowestVisibleValueAnnotation.props = newLowestProps
            }
        }
    }

    /**
     * Converts the stored timestamps to current indices and redraws. A config whose timestamp no
     * longer maps to an index is skipped, and its annotations stay where they were. Several
     * configs of one kind all write to the same annotation set, so the last one wins.
     */
    private fun maybeChangeTechAnalysisAnnotations() {
        quotationsRenderableSeries?.dataSeries ?: return
        techAnalysisAnnotationsConfigs.forEach { config ->
            if (config is IndicatorConfig.FibRetracement) {
                val x1 = xAxis.convertDataToIndexX(config.topPointTimestamp)?.toDouble()
                val y1 = config.topPoint.doubleValue()
                val x2 = xAxis.convertDataToIndexX(config.bottomPointTimestamp)?.toDouble()
                val y2 = config.bottomPoint.doubleValue()
                if (x1 != null && x2 != null) {
                    updateFibRetracement(x1, y1, x2, y2)
                }
            } else if (config is IndicatorConfig.FibExpansion) {
                val x1 = xAxis.convertDataToIndexX(config.topPointTimestamp)?.toDouble()
                val y1 = config.topPoint.doubleValue()
                val x2 = xAxis.convertDataToIndexX(config.middlePointTimestamp)?.toDouble()
                val y2 = config.middlePoint.doubleValue()
                val x3 = xAxis.convertDataToIndexX(config.bottomPointTimestamp)?.toDouble()
                val y3 = config.bottomPoint.doubleValue()
                if (x1 != null && x2 != null && x3 != null) {
                    updateFibExpansion(x1, y1, x2, y2, x3, y3)
                }
            }
        }
    }

    /**
     * Pads the x limit by a tenth of the width on the left and by three points on the right, so
     * 0..200 becomes -20..203. Specific charts get the same limit.
     */
    private fun updateXAxisVisibleRangeLimit(xRangeMin: Double, xRangeMax: Double) {
        val rangeMax = xRangeMax + X_VISIBLE_RANGE_RIGHT_OFFSET
        val rangeMin = xRangeMin - (xRangeMax - xRangeMin) * 0.1
        xAxis.visibleRangeLimit = DoubleRange(rangeMin, rangeMax)
        techIndicatorCharts.values.forEach {
            it.xAxis.visibleRangeLimit = DoubleRange(rangeMin, rangeMax)
        }
    }

    /**
     * Builds a fresh modifier set for each surface. Panning is clipped to the visible range limit,
     * axis drag pans with x clipped at the maximum, and zoom extents work only in y. The rollover
     * modifier is added only to the main surface, but it is handed to ChartGestureModifier in both
     * cases, along with the other modifiers.
     */
    private fun configureModifiers(surface: IxveVioSurface, isSpecificChart: Boolean = false) {
        val zoomPinchModifier: ChartModifierBase = InstrumentChartZoomPinchModifier(
            ::onMovingStateChangeListener
        )
        val zoomExtentsModifier = ZoomExtentsModifier().apply {
            direction = Direction2D.YDirection
        }
        val zoomPanModifier: ChartModifierBase = InstrumentChartZoomPanModifier(
            ::onMovingStateChangeListener
        ).apply {
            zoomExtentsY = false
            direction = Direction2D.XDirection
            clipModeTargetX = ClipModeTarget.VisibleRangeLimit
            clipModeX = ClipMode.ClipAtExtents
        }
        val xAxisDragModifier: ChartModifierBase = XAxisDragModifier().apply {
            dragMode = AxisDragModifierBase.AxisDragMode.Pan
            clipModeX = ClipMode.ClipAtMax
        }
        val yAxisDragModifier: ChartModifierBase = YAxisDragModifier().apply {
            dragMode = AxisDragModifierBase.AxisDragMode.Pan
        }
        val chartGestureModifiers = listOf(
            zoomPinchModifier,
            zoomExtentsModifier,
            zoomPanModifier,
            xAxisDragModifier,
            yAxisDragModifier
        )
        val rolloverModifier: ChartModifierBase = RolloverModifier().apply {
            setDrawVerticalLine(false)
            setShowAxisLabels(false)
        }
        val gestureModifier = ChartGestureModifier(
            rolloverModifier = rolloverModifier,
            otherModifiers = chartGestureModifiers,
            isSpecificChart = isSpecificChart,
            onLongPressListener = onLongPressListener,
            crossOverModifier = crossOverModifierView,
        )
        surface.chartModifiers.addAll(chartGestureModifiers)
        if (!isSpecificChart) {
            surface.chartModifiers.add(rolloverModifier)
        }
        surface.chartModifiers.add(gestureModifier)
    }

    // Hides the high/low annotations while the chart is moving and fades them back in once it stops
    internal fun onMovingStateChangeListener(isMoving: Boolean) {
        // The fade runs only when movement stops while both labels are hidden.
        if (!highestVisibleValueAnnotation.isShownOnChart &&
            !lowestVisibleValueAnnotation.isShownOnChart
        ) {
            if (!isMoving) {
                animateHLAnnotationFades()
            }
        }
        changeHLAnnotationVisibility(!isMoving)
    }

    fun setOrderPosition(orderPosition: Order.Position?) {
        this.orderPosition = orderPosition
    }

    /**
     * Null removes the take-profit annotations and forgets the confirmed value, and a value equal
     * to the last one is ignored. Any other value rebuilds both annotations at that value, with
     * the label right-aligned at 1% of the width and the drag handle at 55%.
     */
    fun setTakeProfit(value: Decimal<*>?) {
        if (value == null) {
            removeTakeProfit()
            lastConfirmedTakeProfitValue = null
        } else {
            if (value == lastConfirmedTakeProfitValue) return
            removeTakeProfit()
            lastConfirmedTakeProfitValue = value

            takeProfitAnnotation = OrderPropertyAnnotationView(context).apply {
                props = OrderPropertyAnnotationView.Props(
                    labelsNormalBackgroundRes = R.drawable.bg_cold_gray_rect_green_stroke,
                    labelsDragBackgroundRes = R.drawable.bg_green_rect,
                    strokeColor = color(R.color.colorRaise),
                    labelsDragColor = color(R.color.cold_gray_1200),
                    protectionName = getString(R.string.instrument_chart_take_profit),
                    yValue = value.doubleValue(),
                    formattedYValue = value.formatToString(),
                    isDragging = false,
                )
                coordinateMode = AnnotationCoordinateMode.RelativeX
                horizontalGravity = Gravity.END
                x1 = DEFAULT_DRAFT_ORDERS_ANNOTATIONS_RELATIVE_COORDINATE_X
            }

            takeProfitDragAnnotation = createSLTPDragAnnotation(
                context,
                R.drawable.ic_take_profit_drag,
                yAxis.axisId,
                value.doubleValue(),
                SLTP_DRAG_ANNOTATION_COORDINATE_X,
                value.scale,
                {
                    // The first callback only marks the label as dragging. The second follows each
                    // new value, and the third reports the final value and clears the flag.
                    updateTakeProfitProps { props ->
                        props.copy(
                            isDragging = true,
                        )
                    }
                },
                { newValue ->
                    updateTakeProfitProps { props ->
                        if (newValue == null) {
                            null
                        } else {
                            // A value inside the allowed drag area moves the label. Outside it,
                            // the handle snaps back to the label's last value, so the label never
                            // shows a disallowed level; a null value removes both annotations.
                            if (getOrderPropertyAvailableDragAreaRange(OrderProperty.TakeProfit)
                                    .isValueWithinRange(newValue.doubleValue())
                            ) {
                                props.copy(
                                    yValue = newValue.doubleValue(),
                                    formattedYValue = newValue.formatToString(),
                                )
                            } else {
                                takeProfitDragAnnotation?.y1 = props.yValue
                                props
                            }
                        }
                    }
                },
                { newValue ->
                    orderPropertyChangeListener?.invoke(newValue, OrderProperty.TakeProfit)
                    // The drag never touches lastConfirmedTakeProfitValue; setTakeProfit or
                    // dropTakeProfit decides which value stays.
                    updateTakeProfitProps { props ->
                        props.copy(isDragging = false)
                    }
                },
                isSlTpEditingEnabled,
            )

            addAnnotationsWithLoaderPriority(takeProfitAnnotation!!)
            addAnnotationsWithLoaderPriority(takeProfitDragAnnotation!!)
        }
    }

    /**
     * Rebuilds the take profit at its last confirmed value, dropping any dragged position. The
     * field is cleared first because setTakeProfit ignores a value equal to it.
     */
    fun dropTakeProfit() {
        lastConfirmedTakeProfitValue.let { lastConfirmedTakeProfitValue ->
            if (lastConfirmedTakeProfitValue == null) {
                removeTakeProfit()
            } else {
                this.lastConfirmedTakeProfitValue = null
                setTakeProfit(lastConfirmedTakeProfitValue)
            }
        }
    }

    /**
     * A null result from transform, or a missing label, removes both take-profit annotations.
     */
    private fun updateTakeProfitProps(transform: (props: OrderPropertyAnnotationView.Props) -> OrderPropertyAnnotationView.Props?) {
        takeProfitAnnotation?.props?.let { takeProfitAnnotationProps ->
            transform.invoke(takeProfitAnnotationProps)
        }.let { newTakeProfitAnnotationProps ->
            if (newTakeProfitAnnotationProps == null) {
                removeTakeProfit()
            } else {
                takeProfitAnnotation?.props = newTakeProfitAnnotationProps
            }
        }
    }

    private fun removeTakeProfit() {
        takeProfitAnnotation?.also {
            surface.annotations.remove(it)
            takeProfitAnnotation = null
        }
        takeProfitDragAnnotation?.also {
            surface.annotations.remove(it)
            takeProfitDragAnnotation = null
        }
    }

    /**
     * Mirrors setTakeProfit for the stop loss, with red styling and OrderProperty.StopLoss.
     */
    fun setStopLoss(value: Decimal<*>?) {
        if (value == null) {
            removeStopLoss()
            lastConfirmedStopLossValue = null
        } else {
            if (value == lastConfirmedStopLossValue) return
            removeStopLoss()
            lastConfirmedStopLossValue = value

            stopLossAnnotation = OrderPropertyAnnotationView(context).apply {
                props = OrderPropertyAnnotationView.Props(
                    labelsNormalBackgroundRes = R.drawable.bg_cold_gray_rect_red_stroke,
                    labelsDragBackgroundRes = R.drawable.bg_red_rect,
                    strokeColor = color(R.color.colorFall),
                    labelsDragColor = color(R.color.cold_gray_1200),
                    protectionName = getString(R.string.instrument_chart_stop_loss),
                    yValue = value.doubleValue(),
                    formattedYValue = value.formatToString(),
                    isDragging = false,
                )
                coordinateMode = AnnotationCoordinateMode.RelativeX
                horizontalGravity = Gravity.END
                x1 = DEFAULT_DRAFT_ORDERS_ANNOTATIONS_RELATIVE_COORDINATE_X
            }

            stopLossDragAnnotation = createSLTPDragAnnotation(
                context,
                R.drawable.ic_stop_loss_drag,
                yAxis.axisId,
                value.doubleValue(),
                SLTP_DRAG_ANNOTATION_COORDINATE_X,
                value.scale,
                {
                    updateStopLossProps { props ->
                        props.copy(isDragging = true)
                    }
                },
                { newValue ->
                    updateStopLossProps { props ->
                        if (newValue == null) {
                            null
                        } else {
                            if (getOrderPropertyAvailableDragAreaRange(OrderProperty.StopLoss)
                                    .isValueWithinRange(newValue.doubleValue())
                            ) {
                                props.copy(
                                    yValue = newValue.doubleValue(),
                                    formattedYValue = newValue.formatToString(),
                                )
                            } else {
                                stopLossDragAnnotation?.y1 = props.yValue
                                props
                            }
                        }
                    }
                },
                { newValue ->
                    orderPropertyChangeListener?.invoke(newValue, OrderProperty.StopLoss)
                    updateStopLossProps { props ->
                        props.copy(isDragging = false)
                    }
                },
                isSlTpEditingEnabled,
            )

            addAnnotationsWithLoaderPriority(stopLossAnnotation!!)
            addAnnotationsWithLoaderPriority(stopLossDragAnnotation!!)
        }
    }

    /**
     * Rebuilds the stop loss at its last confirmed value; the field is cleared first so the
     * equality check in setStopLoss does not skip the rebuild.
     */
    fun dropStopLoss() {
        lastConfirmedStopLossValue.let { lastConfirmedStopLossValue ->
            if (lastConfirmedStopLossValue == null) {
                removeStopLoss()
            } else {
                this.lastConfirmedStopLossValue = null
                setStopLoss(lastConfirmedStopLossValue)
            }
        }
    }

    private fun updateStopLossProps(transform: (props: OrderPropertyAnnotationView.Props) -> OrderPropertyAnnotationView.Props?) {
        stopLossAnnotation?.props?.let { stopLossAnnotationProps ->
            transform.invoke(stopLossAnnotationProps)
        }.let { newStopLossAnnotationProps ->
            if (newStopLossAnnotationProps == null) {
                removeStopLoss()
            } else {
                stopLossAnnotation?.props = newStopLossAnnotationProps
            }
        }
    }

    private fun removeStopLoss() {
        stopLossAnnotation?.also {
            surface.annotations.remove(it)
            stopLossAnnotation = null
        }
        stopLossDragAnnotation?.also {
            surface.annotations.remove(it)
            stopLossDragAnnotation = null
        }
    }

    /**
     * Starts from the visible y range and, when both a current quote and a position are known,
     * bounds it by the quote. For a buy, take profit must stay above the quote and stop loss below
     * it; for a sell, the reverse. For a buy with quote 100 and visible range 90..110, take profit
     * is allowed in 100..110 and stop loss in 90..100.
     */
    private fun getOrderPropertyAvailableDragAreaRange(orderProperty: OrderProperty): DoubleRange {
        val visibleRange = yAxis.visibleRange
        val dragAvailableRange = DoubleRange(
            visibleRange.minAsDouble,
            visibleRange.maxAsDouble,
        )
        currentQuotationAnnotation?.y1?.let { value ->
            val currentQuotation = value.toString().toDouble()
            when (orderPosition) {
                Order.Position.Buy -> {
                    when (orderProperty) {
                        OrderProperty.TakeProfit -> dragAvailableRange.min = currentQuotation
                        OrderProperty.StopLoss -> dragAvailableRange.max = currentQuotation
                        else -> {}
                    }
                }
                Order.Position.Sell -> {
                    when (orderProperty) {
                        OrderProperty.TakeProfit -> dragAvailableRange.max = currentQuotation
                        OrderProperty.StopLoss -> dragAvailableRange.min = currentQuotation
                        else -> {}
                    }
                }
                else -> {}
            }
        }
        return dragAvailableRange
    }

    /**
     * Only one highlight exists at a time: any pending or stop-limit highlight is removed first,
     * and null only clears.
     */
    fun setHighlightedPendingOrder(value: Decimal<*>?) {
        removeHighlightedPendingOrder()
        removeHighlightedStopLimitOrder()

        if (value == null) return

        highlightedPendingOrderAnnotation = PendingOrderAnnotationView(context).apply {
            props = PendingOrderAnnotationView.Props(
                drawable(R.drawable.ic_order_in_green_oval_with_up_arrow_55_14)!!,
                color(R.color.colorRaise),
                value.doubleValue(),
            )
            coordinateMode = AnnotationCoordinateMode.RelativeX
            horizontalGravity = Gravity.END
            x1 = DEFAULT_DRAFT_ORDERS_ANNOTATIONS_RELATIVE_COORDINATE_X
        }

        addAnnotationsWithLoaderPriority(highlightedPendingOrderAnnotation!!)
    }

    private fun removeHighlightedPendingOrder() {
        highlightedPendingOrderAnnotation?.also {
            surface.annotations.remove(it)
            highlightedPendingOrderAnnotation = null
        }
    }

    /**
     * Both prices are required. The price background is the buy one only for Order.Position.Buy;
     * any other or null position gets the sell background. This parameter shadows the
     * orderPosition field.
     */
    fun setHighlightedStopLimitOrder(
        price: Decimal<*>?,
        triggerPrice: Decimal<*>?,
        orderPosition: Order.Position? = null,
    ) {
        removeHighlightedPendingOrder()
        removeHighlightedStopLimitOrder()

        if (price == null || triggerPrice == null) return

        highlightedStopLimitPriceAnnotation = StopLimitOrderAnnotationView(context).apply {
            props = StopLimitOrderAnnotationView.Props(
                if (orderPosition == Order.Position.Buy)
                    R.drawable.bg_stop_limit_order_buy_price
                else
                    R.drawable.bg_stop_limit_order_sell_price,
                price,
            )
        }

        highlightedStopLimitTriggerPriceAnnotation = StopLimitOrderAnnotationView(context).apply {
            props = StopLimitOrderAnnotationView.Props(
                R.drawable.bg_stop_limit_order_trigger_price,
                triggerPrice,
            )
        }

        addAnnotationsWithLoaderPriority(highlightedStopLimitPriceAnnotation!!)
        addAnnotationsWithLoaderPriority(highlightedStopLimitTriggerPriceAnnotation!!)
    }

    private fun removeHighlightedStopLimitOrder() {
        highlightedStopLimitPriceAnnotation?.also {
            surface.annotations.remove(it)
            highlightedStopLimitPriceAnnotation = null
        }
        highlightedStopLimitTriggerPriceAnnotation?.also {
            surface.annotations.remove(it)
            highlightedStopLimitTriggerPriceAnnotation = null
        }
    }

    /**
     * The message is shown once; while it is on screen, later calls are ignored, including their
     * onClicked.
     */
    fun showDelayedQuotesMessage(
        onClicked: () -> Unit
    ) {
        if (delayedQuotesMessageAnnotation == null) {
            delayedQuotesMessageAnnotation = createDelayedQuotesMessageAnnotation(
                context,
                onClicked = onClicked,
            )

            addAnnotationsWithLoaderPriority(delayedQuotesMessageAnnotation!!)
        }
    }

    fun hideDelayedQuotesMessage() {
        delayedQuotesMessageAnnotation?.also {
            surface.annotations.remove(it)
            delayedQuotesMessageAnnotation = null
        }
    }

    /**
     * Turns on the cross-over mode and swaps the current quotation series' info provider for the
     * matching invisible-tooltip one. Providers of other types are kept.
     */
    fun disableSeriesInfoProvider() {
        isCrossOverModifierEnabled = true
        quotationsRenderableSeries?.let { renderableSeries ->
            when (renderableSeries.seriesInfoProvider) {
                is OhlcSeriesInfoProvider -> {
                    renderableSeries.seriesInfoProvider = InvisibleTooltipOhlcSeriesInfoProvider()
                }
                is XySeriesInfoProvider -> {
                    renderableSeries.seriesInfoProvider = InvisibleTooltipXySeriesInfoProvider()
                }
            }
        }
    }

    /**
     * Reports every current config before detaching, so the latest dragged positions are not lost
     * with the view.
     */
    override fun onDetachedFromWindow() {
        techAnalysisAnnotationsConfigs.forEach { indicatorConfig ->
            indicatorConfigChangeListener?.invoke(indicatorConfig)
        }
        super.onDetachedFromWindow()
    }
}
