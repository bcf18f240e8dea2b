/*
 * Adds helpers that show or hide chart annotations and move them, writing each property only when
 * its value differs from the requested one. Hiding an annotation also clears its selection.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart

import com.ixvevio.charting.visuals.annotations.BoxAnnotation
import com.ixvevio.charting.visuals.annotations.IAnnotation

var IAnnotation.isShownOnChart: Boolean
    get() = !isHidden
    set(value) {
        if (value) show() else hide()
    }

fun IAnnotation.setCoordinates(x: Double, y: Double) {
    if (x1 != x) x1 = x
    if (y1 != y) y1 = y
}

fun IAnnotation.setVisibilityOnChart(isVisible: Boolean) {
    // Equal values mean the current state differs from the request, for example hidden while asked
    // to be visible.
    if (isHidden == isVisible) {
        isHidden = !isVisible
        // if annotation on chart is hidden it should be deselected
        if (isSelected) isSelected = false
    }
}

fun BoxAnnotation.setBoxCoordinates(x1: Double, y1: Double, x2: Double, y2: Double) {
    if (this.x1 != x1) this.x1 = x1
    if (this.y1 != y1) this.y1 = y1
    if (this.x2 != x2) this.x2 = x2
    if (this.y2 != y2) this.y2 = y2
}
