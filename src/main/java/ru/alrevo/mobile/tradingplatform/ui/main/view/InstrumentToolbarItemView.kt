/*
 * Renders one instrument tab as an Epoxy model view: an icon and an optional close button over a
 * rounded background. Epoxy pushes props, isActive and isCloseable through setters. Each setter
 * ignores an equal value and otherwise forwards the change to the inflated children. Clicks on the
 * root or the close button pass the current props to the matching callback. onMeasure keeps the
 * height at or above the minimum, and dispatchDraw paints the background before the children.
 */
package ru.alrevo.mobile.tradingplatform.ui.main.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.InstrumentToolbarItemViewBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.color
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dp
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledDrawable
import ru.alrevo.mobile.tradingplatform.ui.instrument.view.InstrumentIconView

/**
 * Epoxy generates InstrumentToolbarItemViewModel_ from this class and lays the view out as
 * wrap_content in both directions.
 */
@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class InstrumentToolbarItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @set:ModelProp
    var props: Props? = null
        set(value) {
            // Skipping equal values stops an Epoxy rebind with the same props from resetting the
            // icon and redrawing.
            if (field == value) return
            field = value

            binding.itemIcon.props = value?.iconProps
            invalidate()
        }

    @set:ModelProp
    var isActive: Boolean? = null
        set(value) {
            if (field == value) return
            field = value

            // The active state also picks the background in dispatchDraw, so the view is
            // invalidated as well.
            binding.itemIcon.isActive = value
            invalidate()
        }

    @set:ModelProp
    var isCloseable: Boolean? = null
        set(value) {
            if (field == value) return
            field = value

            // Both null and false give GONE, so a hidden button takes no width in the row.
            binding.itemButtonClose.visibility = if (value == true) View.VISIBLE else View.GONE
        }

    @set:CallbackProp
    var clickListener: ((Props) -> Unit)? = null

    @set:CallbackProp
    var closeClickListener: ((Props) -> Unit)? = null

    /**
     * Declared before init, and initializers run in textual order, so binding exists when init
     * uses it.
     */
    private val binding: InstrumentToolbarItemViewBinding =
        InstrumentToolbarItemViewBinding.inflate(context.layoutInflater, this)

    private val backgroundStrokeColor = color(R.color.cold_gray_700)
    private val backgroundSelectedFillColor = color(R.color.instrumentSelectedBackgroundColor)
    /**
     * One paint serves both states, and dispatchDraw sets its color and style again on every call.
     */
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = dp(1) }
    private val cornerRadius = dp(4)

    init {
        orientation = HORIZONTAL
        minimumHeight = dip(40)

        binding.root.apply {
            background = styledDrawable(R.attr.selectableItemBackground)
            // props!! throws on a click that comes before Epoxy has set props.
            setOnClickListener { clickListener?.invoke(props!!) }
        }
        binding.itemButtonClose.setOnClickListener { closeClickListener?.invoke(props!!) }

        // Setting props to null returns early because the field is already null. The other two
        // change from null to false, which hides the close button and marks the icon inactive.
        props = null
        isCloseable = false
        isActive = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Example: with a 40dp minimum at density 2 (80 px), a spec of 60 px, or an UNSPECIFIED
        // spec of 0, becomes EXACTLY 80 px. A spec of 100 px passes through unchanged.
        if (heightSize < minimumHeight) {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(minimumHeight, MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    // Draws the rounded background under the children: filled when active, outlined otherwise.
    override fun dispatchDraw(canvas: Canvas) {
        if (isActive == true) {
            backgroundPaint.color = backgroundSelectedFillColor
            backgroundPaint.style = Paint.Style.FILL_AND_STROKE

            canvas.drawRoundRect(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                cornerRadius,
                cornerRadius,
                backgroundPaint
            )
        } else {
            backgroundPaint.color = backgroundStrokeColor
            // The 1dp stroke is centred on the view's edges, so the outline sits half inside and
            // half outside the bounds.
            backgroundPaint.style = Paint.Style.STROKE

            canvas.drawRoundRect(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                cornerRadius,
                cornerRadius,
                backgroundPaint
            )
        }

        // Called last so that the children paint over the background.
        super.dispatchDraw(canvas)
    }

    /**
     * The props setter compares with data-class equality over both fields, so a different id
     * counts as a change even when the icon props are equal.
     */
    data class Props(
        val id: String,
        val iconProps: InstrumentIconView.Props,
    )
}
