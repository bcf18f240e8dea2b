/*
 * A blank view whose width and height both equal sizeDp converted by dip.
 */
package ru.alrevo.money_transaction_form.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ru.alrevo.uicore.dip

class SpacerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var sizeDp: Int = 0
        set(value) {
            field = value
            // The new size is used only in the next measure pass, so requestLayout is needed here.
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both measure specs are ignored, so the size the parent offers has no effect on this
        // view.
        setMeasuredDimension(dip(sizeDp), dip(sizeDp))
    }
}
