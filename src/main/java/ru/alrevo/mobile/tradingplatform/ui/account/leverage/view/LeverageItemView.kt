/*
 * A selectable row in a leverage list shows a radio button, a label and a divider, laid out with
 * Contour. Assigning props updates the label text and the checked state. A click anywhere on the
 * row passes the current props to clickListener.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.leverage.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.widget.TextViewCompat
import com.squareup.contour.ContourLayout
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor

class LeverageItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ContourLayout(context, attrs) {
    data class Props(
        val value: Int,
        val formattedValue: String,
        val isSelected: Boolean
    )

    var clickListener: ((Props) -> Unit)? = null

    private val labelView = TextView(context, attrs).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body2)
    }
    // Touches are handled by the whole row, not by the radio button itself
    private val radioButton = object : AppCompatRadioButton(context) {
        override fun onTouchEvent(event: MotionEvent?): Boolean {
            // Returning false marks the touch as unhandled, so it passes to the row's own click
            // handling.
            return false
        }
    }
    private val dividerView = View(context, attrs).apply {
        setBackgroundColor(styledColor(R.attr.dividerColor))
    }

    var props: Props? = null
        set(value) {
            field = value
            labelView.text = value?.formattedValue
            // Null props leave the button unchecked.
            radioButton.isChecked = value?.isSelected ?: false
        }

    init {
        setOnClickListener {
            // The row must have non-null props before it is clicked.
            clickListener?.invoke(props!!)
        }

        initLayout()
        // Runs the setter once, so the label starts empty and the button unchecked.
        props = null
    }

    private fun initLayout() {
        contourWidthMatchParent()
        contourHeightWrapContent()

        radioButton.layoutBy(
            x = leftTo { parent.left() + 16.xdip }.widthOf { 32.xdip },
            y = topTo { parent.top() + 16.ydip }.heightOf { 32.ydip }
        )
        // The label spans the radio button's height, starting 6dp below its top.
        labelView.layoutBy(
            x = leftTo { radioButton.right() + 16.xdip },
            y = topTo { radioButton.top() + 6.dip }.bottomTo { radioButton.bottom() }
        )
        // The divider lines up with the label and is the lowest child, so the wrap-content height
        // is 16 + 32 + 16 + 1 = 65dp.
        dividerView.layoutBy(
            x = leftTo { radioButton.right() + 16.xdip }.rightTo { parent.right() },
            y = topTo { radioButton.bottom() + 16.ydip }.heightOf { 1.ydip }
        )
    }
}
