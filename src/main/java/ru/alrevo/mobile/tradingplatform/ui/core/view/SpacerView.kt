/*
 * An empty view that takes a square of sizeDp, converted with dip, on both axes and ignores the
 * size limits the parent passes in.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip

class SpacerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var sizeDp: Int = 0
        set(value) {
            field = value
            // A new size only takes effect after a new measure pass, so the setter requests a
            // layout.
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            dip(sizeDp),
            dip(sizeDp)
        )
    }
}
