/*
 * Makes a custom chart annotation draggable after a long press. A long press records the touch
 * point and reports the start of a drag. Later moves shift the annotation by their offset from
 * that point, and lifting or cancelling ends the drag.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.core.view.GestureDetectorCompat

import com.ixvevio.charting.Direction2D
import com.ixvevio.charting.visuals.annotations.CustomAnnotation
import com.ixvevio.charting.visuals.annotations.IAnnotation
import com.ixvevio.charting.visuals.annotations.OnAnnotationDragListener
import com.ixvevio.charting.visuals.annotations.OnAnnotationSelectionChangeListener

class CustomDragAnnotation(
    context: Context
) : CustomAnnotation(context) {

    private val gestureDetector: GestureDetectorCompat
    private var dragListener: OnAnnotationDragListener? = null
    /**
     * This is non-null only between a long press and the next up or cancel. It is the fixed origin
     * for every move delta.
     */
    private var lastTouchPoint: Point? = null

    private data class Point(
        val x: Float,
        val y: Float
    )

    init {
        gestureDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                super.onLongPress(e)
                lastTouchPoint = Point(e.x, e.y)
                dragListener?.onDragStarted(this@CustomDragAnnotation)
            }
        })

        /**
         * Each event goes to the detector first so it can see the down and time the long press.
         * Every branch returns false, so no event is consumed here.
         */
        setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)

            if (lastTouchPoint == null) {
                return@setOnTouchListener false
            }
            when (event.action) {
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    lastTouchPoint = null

                    dragListener?.onDragEnded(this@CustomDragAnnotation)

                    return@setOnTouchListener false
                }
                MotionEvent.ACTION_MOVE -> {
                    lastTouchPoint?.let {
                        // Deltas are measured from the long-press point, not from the last move:
                        // pressing at x=100, then moving to 110 and 115, gives 10 then 15.
                        // YDirection zeroes deltaX, and XDirection zeroes deltaY.
                        val deltaX = if (dragDirections != Direction2D.YDirection) event.x - it.x else 0f
                        val deltaY = if (dragDirections != Direction2D.XDirection) event.y - it.y else 0f

                        moveAnnotation(deltaX, deltaY)

                        dragListener?.onDragDelta(this@CustomDragAnnotation, deltaX, deltaY)
                    }
                    return@setOnTouchListener false
                }
                else -> return@setOnTouchListener false
            }
        }

        // reset all possible selects on current annotation
        setOnAnnotationSelectionChangeListener(object : OnAnnotationSelectionChangeListener {
            // Clears the selection as soon as it is set.
            override fun onSelected(annotation: IAnnotation?) {
                annotation?.isSelected = false
            }

            override fun onUnselected(annotation: IAnnotation?) {}
        })
    }

    /**
     * Every coordinate is reported as inside the annotation.
     */
    override fun isPointWithinBounds(x: Float, y: Float): Boolean {
        return true
    }

    fun setDragListener(dragListener: OnAnnotationDragListener) {
        this.dragListener = dragListener
    }
}
