/*
 * A chart annotation that shows a value in a rounded, tinted, elevated text bubble. Assigning
 * props moves the annotation to (x, y) and sets the bubble's text in one step. The bubble view is
 * created once and installed as the annotation's content in init. An optional listener receives
 * the new bounds after each layout pass.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.widget.TextViewCompat
import com.google.android.material.textview.MaterialTextView
import com.ixvevio.charting.visuals.annotations.CustomAnnotation
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.core.extension.color
import ru.alrevo.mobile.tradingplatform.ui.core.extension.drawable
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dp

class ChartValueAnnotationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomAnnotation(context, attrs, defStyleAttr) {

    /**
     * Invoked after the base layout finishes, with the same bounds passed to onLayout.
     */
    var onLayoutListener: ((left: Int, top: Int, right: Int, bottom: Int) -> Unit)? = null

    private val content = ContentView(context, attrs)

    /**
     * The initial Props() goes straight to the backing field without running this setter, so
     * position and text are only applied on the first explicit assignment.
     */
    var props = Props()
        set(value) {
            field = value
            this.x1 = value.x
            this.y1 = value.y
            content.text = value.value
        }

    init {
        // This relies on content being initialized earlier in declaration order than this block.
        contentView = content
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        onLayoutListener?.invoke(left, top, right, bottom)
    }

    private class ContentView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : MaterialTextView(context, attrs) {
        init {
            // Background shape, tint, text style, padding and elevation are all set in code, so no
            // layout XML is needed.
            background = drawable(R.drawable.bg_rect_rounded_12)
            backgroundTintList = ColorStateList.valueOf(color(R.color.colorOnBackground))
            TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Overline)
            setPadding(dip(4), dip(2), dip(4), dip(2))
            elevation = dp(4).toFloat()
        }
    }

    /**
     * Every assignment runs the setter, even when the new Props equal the old ones.
     */
    data class Props(
        val x: Double = 0.0,
        val y: Double = 0.0,
        val value: CharSequence? = null,
    )
}
