/*
 * An ItemDecoration that reserves space for a divider in getItemOffsets and paints it in onDraw.
 * Both use the same position rules, so each drawn divider lands in a gap that was reserved for it.
 * Dividers span the list's width inside its left and right padding.
 */
package ru.alrevo.mobile.commons.ui.rv

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the divider drawable between the rows of a vertical list; startWithFirst adds one above
 * the first row, endWithLast one below the last.
 */
class DividerItemDecoration(
    private val divider: Drawable?,
    private val startWithFirst: Boolean = true,
    private val endWithLast: Boolean = true
) : RecyclerView.ItemDecoration() {

    /**
     * A null divider, or a drawable with no intrinsic height (reported as -1), gives 0, so no
     * space is reserved.
     */
    private val height: Int get() = divider?.intrinsicHeight?.coerceAtLeast(0) ?: 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, gets no offset.
        if (position == RecyclerView.NO_POSITION) return
        if (position == 0 && startWithFirst) outRect.top = height
        // Example with 3 items and endWithLast false: positions 0 and 1 get a bottom gap and
        // position 2 does not; with endWithLast true all three do.
        if (position < state.itemCount - 1 || endWithLast) outRect.bottom = height
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without a drawable nothing is drawn, and height is 0, so getItemOffsets reserved no
        // space either.
        val drawable = divider ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            if (position == 0 && startWithFirst) {
                // Fills the gap above the first row that getItemOffsets reserved through
                // outRect.top.
                drawable.setBounds(left, child.top - height, right, child.top)
                drawable.draw(canvas)
            }
            // state.itemCount is the adapter's total, not childCount, so only the real last item
            // can skip its divider, not merely the last visible row.
            if (position < state.itemCount - 1 || endWithLast) {
                drawable.setBounds(left, child.bottom, right, child.bottom + height)
                drawable.draw(canvas)
            }
        }
    }
}
