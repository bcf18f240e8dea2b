// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.visuals.axes

import com.ixvevio.data.model.IRange

enum class AutoRange { Never, Once, Always }

/** Moves one end of a range by a distance in pixels of the axis. */
interface IAxisInteractivityHelper {
    fun scrollInMinDirection(range: IRange<*>, pixels: Float)
    fun scrollInMaxDirection(range: IRange<*>, pixels: Float)
}

fun interface VisibleRangeChangeListener {
    fun onVisibleRangeChanged(axis: IAxis, oldRange: IRange<*>, newRange: IRange<*>, isAnimating: Boolean)
}
