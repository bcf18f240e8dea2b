/*
 * Draws one tappable time frame label with a bold style, centred text, a minimum height of 40dp
 * and 12dp side padding. Its text comes from props, and isActive drives the selected state that
 * colours the text through a selector. A tap passes the current props to clickListener.
 */
package ru.alrevo.mobile.tradingplatform.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.widget.TextViewCompat
import com.google.android.material.textview.MaterialTextView
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.ui.core.extension.colorStateList
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.getString
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledDrawable

class TimeFrameItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialTextView(context, attrs) {

    data class Props(val timeFrame: InstrumentTimeFrame, val nameResourceId: Int)

    var props: Props? = null
        set(value) {
            // Assigning props equal to the current ones returns early without touching the text. A
            // null value clears the text.
            if (field == value) return
            field = value
            text = value?.let {
                getString(it.nameResourceId)
            }
        }

    var isActive: Boolean? = null
        set(value) {
            if (field == value) return
            field = value
            // A null isActive is shown the same as false.
            isSelected = value == true
        }

    var clickListener: ((props: Props) -> Unit)? = null

    init {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body1_Bold)
        setTextColor(colorStateList(R.color.selectable_item_color_selector))
        gravity = Gravity.CENTER

        minimumHeight = dip(40)
        val horizontalPadding = dip(12)
        setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)

        background = styledDrawable(R.attr.selectableItemBackground)
        setOnClickListener {
            // Throws if the view is tapped while props is null.
            clickListener?.invoke(props!!)
        }
        props = null
    }

    /**
     * Never lets the height go below minimumHeight. For example, a spec size of 30px, where 40dp
     * is larger, is replaced by an EXACTLY spec of 40dp. A spec size of 0, as in UNSPECIFIED mode,
     * is also forced to that exact height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (MeasureSpec.getSize(heightMeasureSpec) < minimumHeight) {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(minimumHeight, MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
