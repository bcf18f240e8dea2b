/*
 * Shows one indicator row: a small coloured dot, the indicator name and a switch, laid out in a
 * fixed-height ContourLayout. Assigning props pushes the colour and name into the child views, and
 * isChecked is copied into the switch. A tap on the row reports props through clickListener, and a
 * tap on the switch reports them through checkedClickListener. The switch never keeps its own
 * toggle, so the caller has to set isChecked to change what is shown. Clicks assume props is
 * already set.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.TextViewCompat
import com.squareup.contour.ContourLayout
import kotlin.math.min
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.core.extension.color
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setOnSingleClickListener
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledDrawable

class IndicatorListItemView(context: Context) : ContourLayout(context) {

    data class Props(
        val id: String,
        @ColorRes val colorResource: Int,
        val name: String
    )

    var props: Props? = null
        set(value) {
            field = value
            // A null props or colour resource gives colour 0, which Android treats as fully
            // transparent, so the dot disappears.
            colorView.color = value?.colorResource?.let { color(it) } ?: 0
            nameView.text = value?.name
        }
    var isChecked: Boolean = false
        set(value) {
            field = value
            switchView.isChecked = value
        }

    var checkedClickListener: ((Props) -> Unit)? = null
    var clickListener: ((Props) -> Unit)? = null

    private val colorView = CircleIndicatorView(context)
    private val nameView: TextView = TextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body2)
        isSingleLine = true
    }
    private val switchView = SwitchCompat(context)

    init {
        // The initializer on props does not run the setter, so this assignment is what clears the
        // dot and the name once the child views exist.
        props = null
        background = styledDrawable(R.attr.selectableItemBackground)
        // props!! throws if the row is tapped before props is assigned.
        setOnSingleClickListener { clickListener?.invoke(props!!) }

        contourWidthMatchParent()
        contourHeightOf { 48.ydip }

        colorView.layoutBy(
            leftTo { parent.left() + 24.xdip }.widthOf { 8.xdip },
            centerVerticallyTo { parent.centerY() }.heightOf { 8.ydip }
        )

        // The name stretches between the dot and the switch, so a long name is cut to that width
        // on its single line.
        nameView.layoutBy(
            leftTo { colorView.right() + 8.xdip }
                .rightTo { switchView.left() - 8.xdip },
            centerVerticallyTo { parent.centerY() }
        )

        switchView.layoutBy(
            rightTo { parent.right() - 16.xdip },
            centerVerticallyTo { parent.centerY() }
        )

        // The checked state is driven from outside via isChecked, so undo the switch's own toggle
        switchView.setOnClickListener {
            // Flips the value back to what it was before the tap, so it still matches isChecked
            // until the listener sets it.
            switchView.isChecked = !switchView.isChecked
            checkedClickListener?.invoke(props!!)
        }

        // Swallow drag gestures so the switch cannot be toggled by sliding
        switchView.setOnTouchListener { _, event ->
            event?.actionMasked == MotionEvent.ACTION_MOVE
        }
    }

    private class CircleIndicatorView(context: Context) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        var color: Int
            get() = paint.color
            set(value) {
                paint.color = value
                // Without invalidate the old colour would stay on screen until some other redraw.
                invalidate()
            }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            // The radius is the smaller half-side, so the circle fits non-square bounds; for the
            // 8×8 dp layout it sits at (4, 4) with radius 4 dp.
            canvas.drawCircle(width / 2f, height / 2f, min(width / 2f, height / 2f), paint)
        }
    }
}
