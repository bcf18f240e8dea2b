/*
 * Forwards pinch gestures to the base modifier and tells a callback that scaling is active (true)
 * when a pinch begins and that it has stopped (false) when the pinch ends.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart

import android.view.ScaleGestureDetector

import com.ixvevio.charting.modifiers.PinchZoomModifier

class InstrumentChartZoomPinchModifier(
    private val scaleStateChangeListener: (Boolean) -> Unit,
) : PinchZoomModifier() {

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        scaleStateChangeListener(true)
        return super.onScaleBegin(detector)
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        scaleStateChangeListener(false)
        super.onScaleEnd(detector)
    }
}
