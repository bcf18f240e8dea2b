/*
 * Draws a draggable crosshair over a chart surface: a cross icon, a horizontal line and a vertical
 * line meeting at its centre, plus a tooltip with the date and value at that point. show() sets
 * the surface size and first position, and touch handling moves the cross. Each move goes through
 * updateLocation, which places the views and asks the calculatePointData callback for the data at
 * the cross centre. A null result hides the view, as does a single tap. Stored locations are the
 * icon's top-left corner, so half the icon size is added back whenever the centre is needed.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart.crossovermodifier

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import kotlin.ranges.coerceIn
import ru.alrevo.mobile.tradingplatform.databinding.ViewCrossOverModifierBinding
import ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart.createSpannedInstrumentChartTooltip
import ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart.stylizeChartTooltip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dp
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater

/**
 * Кастомная вью, предназначеная для работы **исключительно** с [ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart.InstrumentChartView]
 *
 * Vязые две линии (вертикальная и горизонтальная), пересечение которых формирует некоторвю точку
 *
 * Устанавливается в координатах канвы графика и поведение зависит от события TouchEvent, переданному [setOnTouchListener]
 * Для корректной работы, первоначально нужно просчитать и вызвать [show] с [Props], с соответствующими данными, которые по событию
 * [setOnTouchListener] прокинулись в график
 *
 * Актуальность данных поддерживается через [maybeUpdateData]
 */
class CrossOverModifierView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding: ViewCrossOverModifierBinding = ViewCrossOverModifierBinding.inflate(context.layoutInflater, this)
    /**
     * Half of the icon plus its padding, in pixels from dp(). This is about 19 dp wide and 18 dp
     * high, and it turns a centre point into the icon's top-left translation and back.
     */
    private val crossIconHalfWidth by lazy { dp(CROSS_ICON_WIDTH + CROSS_ICON_PADDING) / 2 }
    private val crossIconHalfHeight by lazy { dp(CROSS_ICON_HEIGHT + CROSS_ICON_PADDING) / 2 }
    private val crossIconHalfPadding by lazy { dp(CROSS_ICON_PADDING / 2) }

    /**
     * Top-left of the cross icon from the last updateLocation. It is null while hidden, so
     * maybeUpdateData does nothing then.
     */
    private var currentLocation: Point? = null
    /**
     * Last data shown in the tooltip. maybeUpdateData compares against it through data-class
     * equality to skip redundant redraws.
     */
    private var currentPointData: PointData? = null
    /**
     * Previous pointer position during a drag, reset on each move so drag deltas are incremental.
     * It is null outside a gesture, and ACTION_MOVE then ignores the event.
     */
    private var lastTouchPoint: Point? = null

    private var yAxisWidth: Int = 0
    private var xAxisHeight: Int = 0
    /**
     * Drawable area for the cross centre, set by show and rescaled on size changes. hide zeroes
     * it, so the next show always sees a changed size and resizes the lines.
     */
    private var surfaceWidth: Float = 0f
    private var surfaceHeight: Float = 0f
    /**
     * Lets onTransitionChanged skip the first size change after show, so only later resizes
     * rescale the cross.
     */
    private var isSurfaceMeasured = false

    /**
     * Callback, для calculate данных о точке по входящим данным из события
     */
    var calculatePointData: ((Point) -> PointData?)? = null

    private val gestureDetector = GestureDetectorCompat(
        context,
        object : GestureDetector.SimpleOnGestureListener() {
            // A long press inside the allowed range jumps the cross so its centre lands under the
            // finger.
            override fun onLongPress(event: MotionEvent) {
                super.onLongPress(event)
                if (visibility != VISIBLE) return
                if (isTouchPointInSurfaceArea(event)) {
                    updateLocation(
                        Point(
                            event.x - crossIconHalfWidth,
                            event.y - crossIconHalfHeight
                        )
                    )
                }
            }

            // Any single tap dismisses the crosshair, wherever it lands.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                hide()
                return true
            }
        }
    )

    init {
        binding.tooltip.stylizeChartTooltip()
        setOnTouchListener { _, event ->
            if (visibility != VISIBLE) return@setOnTouchListener false
            gestureDetector.onTouchEvent(event)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> setLastTouchPoint(event)
                // The finger's delta since the last event is added to the icon translation, then
                // clamped so the centre stays within 0..surfaceWidth and 0..surfaceHeight. With
                // surfaceWidth 400 and a half width of 19, x is held in -19..381.
                MotionEvent.ACTION_MOVE -> {
                    (lastTouchPoint ?: return@setOnTouchListener false).let { lastTouchPoint ->
                        updateLocation(
                            Point(
                                (binding.crossIcon.translationX + event.x - lastTouchPoint.x).coerceIn(
                                    minimumValue = -crossIconHalfWidth,
                                    maximumValue = surfaceWidth - crossIconHalfWidth
                                ),
                                (binding.crossIcon.translationY + event.y - lastTouchPoint.y).coerceIn(
                                    minimumValue = -crossIconHalfHeight,
                                    maximumValue = surfaceHeight - crossIconHalfHeight
                                )
                            )
                        )
                        setLastTouchPoint(event)
                    }
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> lastTouchPoint = null
            }
            // Visible touches are always consumed, so a drag never passes through to the chart
            // below.
            true
        }
    }

    fun show(props: Props) {
        // skip if already shown
        if (visibility == VISIBLE) return

        val oldSurfaceWidth = surfaceWidth
        val oldSurfaceHeight = surfaceHeight

        // The surface is shrunk by half the icon padding on the right and bottom edges.
        surfaceWidth = (props.width - crossIconHalfPadding)
        surfaceHeight = (props.height - crossIconHalfPadding)

        // The cross is rejected, and any previous state cleared, if the touch lies past the
        // surface or the surface is smaller than one full padded icon.
        if (
            props.location.x > surfaceWidth ||
            props.location.y > surfaceHeight ||
            surfaceWidth < dp(CROSS_ICON_WIDTH + CROSS_ICON_PADDING) ||
            surfaceHeight < dp(CROSS_ICON_HEIGHT + CROSS_ICON_PADDING)
        ) return hide()

        // Line layout params are only rewritten when the size changed, to avoid needless
        // relayouts.
        if (oldSurfaceWidth != surfaceWidth || oldSurfaceHeight != surfaceHeight) {
            binding.horizontalLine.layoutParams.width = surfaceWidth.toInt()
            binding.verticalLine.layoutParams.height = surfaceHeight.toInt()
        }

        xAxisHeight = props.xAxisHeight
        yAxisWidth = props.yAxisWidth
        visibility = VISIBLE
        // The touch point becomes the icon centre, so half the icon size is subtracted to get its
        // top-left.
        updateLocation(
            Point(
                props.location.x - crossIconHalfWidth,
                props.location.y - crossIconHalfHeight
            )
        )
    }

    fun hide() {
        visibility = GONE
        lastTouchPoint = null
        currentLocation = null
        currentPointData = null
        surfaceWidth = 0f
        surfaceHeight = 0f
        isSurfaceMeasured = false
    }

    fun setLastTouchPoint(event: MotionEvent) {
        lastTouchPoint = Point(event.x, event.y)
    }

    /**
     * Recomputes the data under the unchanged cross position, for when the chart's content
     * changes. The tooltip is updated, or the view hidden on null, only when the result differs
     * from what is shown.
     */
    fun maybeUpdateData() {
        if (visibility != VISIBLE) return
        currentLocation?.let {
            calculatePointData?.invoke(Point(it.x + crossIconHalfWidth, it.y + crossIconHalfHeight)).also { newPointData ->
                if (currentPointData != newPointData) {
                    updatePointData(newPointData)
                }
            }
        }
    }

    /**
     * The lines are positioned on the icon centre and only move along one axis each. Pass false
     * for the last argument to keep the current data, as a pure relayout does.
     */
    private fun updateLocation(location: Point, isNeedToUpdatePointData: Boolean = true) {
        currentLocation = location
        val (x, y) = location
        binding.crossIcon.translationX = x
        binding.crossIcon.translationY = y
        // Subtracting half the line thickness centres the line on the icon centre instead of
        // aligning its top edge there.
        binding.horizontalLine.translationY = y + crossIconHalfHeight - dp(CROSS_LINE_SIZE) / 2
        binding.verticalLine.translationX = x + crossIconHalfWidth - dp(CROSS_LINE_SIZE) / 2
        if (isNeedToUpdatePointData) updatePointData(Point(x + crossIconHalfWidth, y + crossIconHalfHeight))
        updateTooltipLocation(location)
    }

    private fun updatePointData(location: Point) {
        if (visibility != VISIBLE) return
        updatePointData(calculatePointData?.invoke(location))
    }

    /**
     * A null result means there is no data at the point, so the whole crosshair is hidden.
     */
    private fun updatePointData(pointData: PointData?) {
        currentPointData = pointData
        if (pointData == null) {
            hide()
            return
        }
        binding.tooltip.text = createSpannedInstrumentChartTooltip(
            context,
            x = pointData.formattedDate,
            y = pointData.formattedValue
        )
    }

    /**
     * Places the tooltip diagonally from the icon, toward the larger free part of the surface.
     */
    private fun updateTooltipLocation(location: Point) {
        var tooltipWidth = binding.tooltip.width
        var tooltipHeight = binding.tooltip.height
        val tooltipGravity = getTooltipGravity(location)
        // Only the left and top placements subtract the tooltip's size. If the tooltip has not
        // been laid out yet, its width and height are zero, so it is measured unconstrained.
        if (tooltipGravity != TooltipGravity.RightBottom) {
            if (tooltipWidth == 0 || tooltipHeight == 0) {
                binding.tooltip.measure(
                    MeasureSpec.UNSPECIFIED,
                    MeasureSpec.UNSPECIFIED
                )
                tooltipWidth = binding.tooltip.measuredWidth
                tooltipHeight = binding.tooltip.measuredHeight
            }
        }

        val newTooltipLocation = when (tooltipGravity) {
            // Offsets of one padded icon minus TOOLTIP_PADDING put the tooltip just past the
            // icon's bottom-right corner, slightly overlapping it.
            TooltipGravity.RightBottom -> Point(
                x = location.x + dp(CROSS_ICON_WIDTH + CROSS_ICON_PADDING - TOOLTIP_PADDING),
                y = location.y + dp(CROSS_ICON_HEIGHT + CROSS_ICON_PADDING - TOOLTIP_PADDING)
            )
            TooltipGravity.LeftBottom -> Point(
                x = location.x - tooltipWidth,
                y = location.y + dp(CROSS_ICON_HEIGHT + CROSS_ICON_PADDING - TOOLTIP_PADDING)
            )
            TooltipGravity.RightTop -> Point(
                x = location.x + dp(CROSS_ICON_WIDTH + CROSS_ICON_PADDING - TOOLTIP_PADDING),
                y = location.y - tooltipHeight
            )
            TooltipGravity.LeftTop -> Point(
                x = location.x - tooltipWidth,
                y = location.y - tooltipHeight
            )
        }

        binding.tooltip.translationX = newTooltipLocation.x
        binding.tooltip.translationY = newTooltipLocation.y
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        onTransitionChanged(w, h, oldw, oldh)
    }

    /**
     * Compares the icon's top-left against the surface midpoint. With surfaceWidth 400 and
     * surfaceHeight 300, a location of (250, 100) gives LeftBottom.
     */
    private fun getTooltipGravity(location: Point): TooltipGravity = when {
        surfaceWidth / 2 < location.x -> when {
            surfaceHeight / 2 < location.y -> TooltipGravity.LeftTop
            else -> TooltipGravity.LeftBottom
        }
        else -> when {
            surfaceHeight / 2 < location.y -> TooltipGravity.RightTop
            else -> TooltipGravity.RightBottom
        }
    }

    /**
     * Rescales the cross proportionally when the view is resized while shown, keeping it at the
     * same relative spot on the chart.
     */
    private fun onTransitionChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (visibility != VISIBLE) return
        if (!isSurfaceMeasured) {
            isSurfaceMeasured = true
            return
        }

        // Zero sizes would make the ratios below infinite or meaningless, so rescaling is skipped.
        if (oldw == 0 || oldh == 0 || surfaceWidth == 0f || surfaceHeight == 0f) return

        val newSurfaceWidth = w - yAxisWidth - crossIconHalfPadding
        val newSurfaceHeight = h - xAxisHeight - crossIconHalfPadding

        // Example: if the width goes from 400 to 200, ratioW is 0.5 and a centre at x 300 moves to
        // 150.
        val ratioW = newSurfaceWidth / surfaceWidth
        val ratioH = newSurfaceHeight / surfaceHeight

        surfaceWidth = newSurfaceWidth
        surfaceHeight = newSurfaceHeight

        val correctedLocation = Point(
            (binding.crossIcon.translationX + crossIconHalfWidth) * ratioW - crossIconHalfWidth,
            (binding.crossIcon.translationY + crossIconHalfHeight) * ratioH - crossIconHalfHeight
        )
        binding.horizontalLine.layoutParams.width = surfaceWidth.toInt()
        binding.verticalLine.layoutParams.height = surfaceHeight.toInt()
        // Point data is not recalculated here, so the tooltip text stays until maybeUpdateData or
        // the next move.
        updateLocation(correctedLocation, isNeedToUpdatePointData = false)
    }

    /**
     * Compares the raw event coordinates with the same range the drag clamp allows for the icon's
     * top-left.
     */
    private fun isTouchPointInSurfaceArea(event: MotionEvent): Boolean =
        (-crossIconHalfWidth <= event.x && event.x <= surfaceWidth - crossIconHalfWidth) &&
            (-crossIconHalfHeight <= event.y && event.y <= surfaceHeight - crossIconHalfHeight)

    /**
     * Input for show. The location is the touch point, taken as the cross centre, and width and
     * height bound the surface.
     */
    data class Props(
        val location: Point,
        val width: Int,
        val height: Int,
        val yAxisWidth: Int,
        val xAxisHeight: Int
    )

    data class Point(
        val x: Float,
        val y: Float
    )

    /**
     * Only the two formatted strings reach the tooltip, but every field takes part in the equality
     * check in maybeUpdateData.
     */
    data class PointData(
        val value: Double,
        val timestamp: Long,
        val formattedValue: String,
        val formattedDate: String,
        val isInSpecificChart: Boolean
    )

    /**
     * Which side of the cross, horizontally and vertically, the tooltip is drawn on.
     */
    enum class TooltipGravity {
        LeftTop,
        RightTop,
        LeftBottom,
        RightBottom
    }

    companion object {
        /**
         * Sizes in dp units, passed through dp() before use in pixel math.
         */
        private const val CROSS_ICON_WIDTH = 28
        private const val CROSS_ICON_HEIGHT = 26
        private const val CROSS_ICON_PADDING = 10
        private const val CROSS_LINE_SIZE = 0.5f
        private const val TOOLTIP_PADDING = 4
    }
}
