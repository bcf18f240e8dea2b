package ru.alrevo.uicore

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearSmoothScroller
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * An Epoxy list whose smoothScrollToPosition brings the item to the middle of the list rather
 * than just into view, e.g. the selected chip of a horizontal filter bar.
 */
class AutoCenterRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EpoxyRecyclerView(context, attrs, defStyleAttr) {

    override fun smoothScrollToPosition(position: Int) {
        val manager = layoutManager ?: return
        val scroller = object : LinearSmoothScroller(context) {
            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int
            ): Int = (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
        }
        scroller.targetPosition = position
        manager.startSmoothScroll(scroller)
    }
}
