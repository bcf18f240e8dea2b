/*
 * Draws a full-view overlay: it paints a background color, erases a rounded-rectangle window with
 * a CLEAR paint, outlines it, and on some card sides adds a second rectangle and a bitmap.
 * Percentage paddings and the card side come from XML attributes when the view is built. onMeasure
 * turns them into pixel geometry and publishes the main frame's percentages through frame. onDraw
 * reads the lateinit path and rectangle that only initRect creates, so measuring must come before
 * drawing.
 */
package ru.alrevo.payment.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.styledColor
import ru.alrevo.common.injection.toPx
import ru.alrevo.payment.model.photo.FramePadding

/**
 * attrs is kept as a property so initPaints can read the styled attributes after construction.
 */
class PhotoView constructor(context: Context, val attrs: AttributeSet?) : View(context, attrs) {

    constructor(context: Context) : this(context, null) {
        initPaints()
    }

    private fun initPaints() {
        // Any attribute left unset reads as 0, so that padding adds no inset; the array is
        // recycled once every value is copied out.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PhotoView)

        framePaddingTopInPercent =
            typedArray.getFloat(R.styleable.PhotoView_framePaddingTopInPercent, 0f)
        framePaddingBottomInPercent =
            typedArray.getFloat(R.styleable.PhotoView_framePaddingBottomInPercent, 0f)
        framePaddingLeftInPercent =
            typedArray.getFloat(R.styleable.PhotoView_framePaddingLeftInPercent, 0f)

        secondFramePaddingTopInPercent =
            typedArray.getFloat(R.styleable.PhotoView_secondFramePaddingTopInPercent, 0f)
        secondFramePaddingBottomInPercent =
            typedArray.getFloat(R.styleable.PhotoView_secondFramePaddingBottomInPercent, 0f)
        secondFramePaddingLeftInPercent =
            typedArray.getFloat(R.styleable.PhotoView_secondFramePaddingLeftInPercent, 0f)
        secondFramePaddingRightInPercent =
            typedArray.getFloat(R.styleable.PhotoView_secondFramePaddingRightInPercent, 0f)

        hiddenAreaPaddingBottomInPercent =
            typedArray.getFloat(R.styleable.PhotoView_hiddenAreaPaddingBottomInPercent, 0f)
        hiddenAreaPaddingTopInPercent =
            typedArray.getFloat(R.styleable.PhotoView_hiddenAreaPaddingTopInPercent, 0f)
        hiddenAreaPaddingLeftInPercent =
            typedArray.getFloat(R.styleable.PhotoView_hiddenAreaPaddingLeftInPercent, 0f)
        hiddenAreaPaddingRightInPercent =
            typedArray.getFloat(R.styleable.PhotoView_hiddenAreaPaddingRightInPercent, 0f)

        // Kept as a plain int and matched against CardSide ordinals in onDraw; the default 3
        // matches neither ordinal, so then only the main frame is drawn.
        cardSide = typedArray.getInt(R.styleable.PhotoView_cardSide, 3)

        typedArray.recycle()

        paintClear = Paint()
        paintClear.style = Paint.Style.FILL
        // Where this paint fills the path, CLEAR erases the pixels under it rather than painting a
        // color.
        paintClear.xfermode =
            PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        paintBorder = Paint()
        paintBorder.style = Paint.Style.STROKE
        // borderWidth already has its value here only because its initializer sits above the init
        // block.
        paintBorder.strokeWidth = borderWidth
        paintBorder.color = styledColor(R.attr.colorPrimary)
    }

    private var cardSide: Int = 0
    private val hiddenAreas: Array<HiddenArea?> = arrayOfNulls(2)

    private var framePaddingTopInPercent: Float = 0.0f
    private var framePaddingBottomInPercent: Float = 0.0f
    private var framePaddingLeftInPercent: Float = 0.0f

    var frame: FramePadding = FramePadding()
        private set

    private var secondFramePaddingTopInPercent: Float = 0.0f
    private var secondFramePaddingBottomInPercent: Float = 0.0f
    private var secondFramePaddingLeftInPercent: Float = 0.0f
    private var secondFramePaddingRightInPercent: Float = 0.0f
    private var hiddenAreaPaddingBottomInPercent: Float = 0.0f
    private var hiddenAreaPaddingTopInPercent: Float = 0.0f
    private var hiddenAreaPaddingLeftInPercent: Float = 0.0f
    private var hiddenAreaPaddingRightInPercent: Float = 0.0f

    private lateinit var paintClear: Paint
    private lateinit var paintBorder: Paint
    private lateinit var paintBlur: Paint

    private lateinit var mainFramePath: Path
    private val borderWidth = toPx(1).toFloat()

    private lateinit var secondRect: RectF

    // Runs after the property initializers so the values read from attributes are kept
    init {
        initPaints()
    }

    /**
     * Percentages become pixels against the measured size: for width 1000 and a left padding of 5,
     * left is 50 and the right edge is 950, because the right side reuses the left percentage.
     */
    private fun initRect(width: Int, height: Int) {

        val left = getSize(width, framePaddingLeftInPercent)
        val top = getSize(height, framePaddingTopInPercent)
        val bottom = height - getSize(height, framePaddingBottomInPercent)
        mainFramePath =
            roundedRect(
                left,
                top,
                width - getSize(width, framePaddingLeftInPercent),
                bottom,
                toPx(8).toFloat(),
                toPx(8).toFloat(),
                false
            )

        // Unlike the main frame, this rectangle has its own right padding and square corners.
        secondRect = RectF(
            getSize(width, secondFramePaddingLeftInPercent),
            getSize(height, secondFramePaddingTopInPercent),
            width - getSize(width, secondFramePaddingRightInPercent),
            height - getSize(height, secondFramePaddingBottomInPercent)
        )

        // Callers get the percentages rather than pixels, so they can map the frame onto an image
        // of another size.
        frame = FramePadding().apply {
            topInPercent = framePaddingTopInPercent
            leftInPercent = framePaddingLeftInPercent
            bottomInPercent = framePaddingBottomInPercent
            rightInPercent = framePaddingLeftInPercent
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // The sizes offered by the parent are used as they are, whatever the spec mode, and the
        // geometry is rebuilt on each measure.
        setMeasuredDimension(width, height)
        initRect(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(resources.getColor(R.color.sdk_bg_photo))
        canvas.drawPath(mainFramePath, paintClear)
        // The outline is stroked after the clear so it stays visible on the window's edge.
        canvas.drawPath(mainFramePath, paintBorder)

        // Comparing against ordinals ties the attribute values to the declaration order of
        // CardSide.
        if (cardSide == CardSide.BACK.ordinal) {
            canvas.drawRect(secondRect, paintBorder)
            hiddenAreas[0]?.let {
                canvas.drawBitmap(it.hiddenBitmap, it.pointHidden.x, it.pointHidden.y, paintBlur)
            }
        } else if (cardSide == CardSide.FRONT.ordinal) {
            hiddenAreas[0]?.let {
                canvas.drawBitmap(it.hiddenBitmap, it.pointHidden.x, it.pointHidden.y, paintBlur)
            }
        }
    }

    // Builds a rectangle path with quadratic corners; with orig the bottom corners stay square
    private fun roundedRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        rx: Float,
        ry: Float,
        orig: Boolean
    ): Path {

        val path = Path()
        var rx_ = rx
        var ry_ = ry
        if (rx_ < 0) rx_ = 0f
        if (ry_ < 0) ry_ = 0f
        val width = right - left
        val height = bottom - top
        // Radii are clamped to between 0 and half the side, so two corners never overlap: rx 24 on
        // a width of 30 becomes 15.
        if (rx_ > width / 2) rx_ = width / 2
        if (ry_ > height / 2) ry_ = height / 2
        val widthMinusCorners = width - 2 * rx_
        val heightMinusCorners = height - 2 * ry_
        // The path starts on the right edge just below the corner, runs counter-clockwise across
        // the top and down the left side, then returns up the right side before closing.
        path.moveTo(right, top + ry_)
        path.rQuadTo(0f, -ry_, -rx_, -ry_)
        path.rLineTo(-widthMinusCorners, 0f)
        path.rQuadTo(-rx_, 0f, -rx_, ry_)
        path.rLineTo(0f, heightMinusCorners)
        // Square bottom corners come from going straight down by ry, across the full width, and
        // back up by ry.
        if (orig) {
            path.rLineTo(0f, ry_)
            path.rLineTo(width, 0f)
            path.rLineTo(0f, -ry_)
        } else {
            path.rQuadTo(0f, ry_, rx_, ry_)
            path.rLineTo(widthMinusCorners, 0f)
            path.rQuadTo(rx_, 0f, rx_, -ry_)
        }
        path.rLineTo(0f, -heightMinusCorners)
        path.close()
        return path
    }

    private fun getSize(source: Int, percent: Float): Float {
        // Returns pixels: getSize(1080, 10f) gives 10.8 × 10 = 108.
        return (source.toFloat() / 100) * percent
    }

    /**
     * Reordering these constants changes which attribute value selects which drawing branch.
     */
    enum class CardSide {
        BACK, FRONT
    }

    /**
     * The bitmap is drawn with its top-left corner at pointHidden.
     */
    data class HiddenArea(
        val hiddenBitmap: Bitmap,
        val pointHidden: PointF
    )
}
