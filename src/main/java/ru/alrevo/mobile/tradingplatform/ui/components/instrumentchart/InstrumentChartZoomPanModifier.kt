/*
 * Turns one-finger drags and flings into chart panning and tells a callback whether the chart is
 * moving. A touch down stops any running fling and decides, from whether the touch lies inside the
 * surface, if the rest of the gesture is handled. Drags then pan at once, while a fling only
 * starts a Scroller whose position is read and applied each time the surface renders.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart

import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller

import com.ixvevio.charting.modifiers.ZoomPanModifier
import com.ixvevio.charting.visuals.rendering.RenderedMessage
import com.ixvevio.core.IServiceContainer

import kotlin.math.roundToInt

class InstrumentChartZoomPanModifier(
    private val scrollStateChangeListener: (Boolean) -> Unit,
) : ZoomPanModifier() {

    /**
     * Created on attach and cleared on detach; the touch handlers dereference it with !!, so they
     * rely on the modifier being attached.
     */
    private var scroller: Scroller? = null

    private var eventIsConsumed: Boolean = false

    /**
     * Scroller position applied on the last fling step, so each render pans only by the distance
     * moved since then.
     */
    private var currentX: Int = 0
    private var currentY: Int = 0

    @Volatile
    private var isFlingGesture: Boolean = true

    override fun attachTo(services: IServiceContainer) {
        super.attachTo(services)
        scroller = Scroller(parentSurface.context, DecelerateInterpolator())
    }

    override fun detach() {
        super.detach()
        scroller = null
    }

    override fun onDown(e: MotionEvent): Boolean {
        isFlingGesture = false
        // Halts a running fling at once, so a new touch freezes the chart where it is.
        scroller!!.forceFinished(true)
        scrollStateChangeListener(false)
        // Kept for the whole gesture, so drags and flings that began outside the source bounds are
        // ignored.
        eventIsConsumed = parentSurface != null && originalTouchEvent.isInSourceBounds
        return eventIsConsumed
    }

    override fun onUp(e: MotionEvent?) {
        scrollStateChangeListener(false)
        super.onUp(e)
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, xDelta: Float, yDelta: Float): Boolean {
        if (eventIsConsumed) {
            scrollStateChangeListener(true)
            scroll(xDelta, yDelta)
        }
        return eventIsConsumed
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (eventIsConsumed && e1 != null) {
            val x = e1.x.roundToInt()
            val y = e1.y.roundToInt()
            val velX = velocityX.roundToInt()
            val velY = velocityY.roundToInt()
            // Limits span the full Int range, so the fling is never clamped and runs until it
            // decays.
            scroller!!.fling(x, y, velX, velY, Int.MIN_VALUE, Int.MAX_VALUE, Int.MIN_VALUE, Int.MAX_VALUE)
            val isScrolling = scroller!!.computeScrollOffset()
            if (isScrolling) {
                // The fling's origin becomes the baseline, so the first render step measures
                // movement from there.
                currentX = scroller!!.startX
                currentY = scroller!!.startY
            }
            return isScrolling
        }
        return false
    }

    override fun onRenderSurfaceRendered(message: RenderedMessage) {
        super.onRenderSurfaceRendered(message)
        // Fling frames are driven by surface renders rather than a timer; each render advances the
        // Scroller once.
        scroller?.run {
            if (computeScrollOffset()) {
                // Reports false once the Scroller marks itself finished, ending the moving state.
                scrollStateChangeListener(!isFinished)
                val x = currX
                val y = currY
                // Previous minus current, the same sign as onScroll's distances; with currentX 100
                // and currX 130, x pans by -30.
                scroll((currentX - x).toFloat(), (currentY - y).toFloat())
                currentX = x
                currentY = y
            }
        }
    }
}
