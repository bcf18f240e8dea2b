// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.visuals.annotations

import android.graphics.Canvas
import android.graphics.Path
import android.view.View

/** How x1/y1/x2/y2 are read: data values, or fractions (0..1) of the surface's width/height. */
enum class AnnotationCoordinateMode { Absolute, Relative, RelativeX, RelativeY }

enum class HorizontalAnchorPoint { Left, Center, Right }

enum class VerticalAnchorPoint { Top, Center, Bottom }

enum class LabelPlacement { Auto, Axis, Left, Right, Top, Bottom }

interface OnAnnotationDragListener {
    fun onDragStarted(annotation: IAnnotation?)
    fun onDragEnded(annotation: IAnnotation?)
    fun onDragDelta(annotation: IAnnotation?, dx: Float, dy: Float)
}

interface OnAnnotationSelectionChangeListener {
    fun onSelected(annotation: IAnnotation?)
    fun onUnselected(annotation: IAnnotation?)
}

/** Draws the outline of a selected annotation. */
fun interface IAnnotationSelectionDrawable {
    fun onDraw(canvas: Canvas, annotationPath: Path)
}

/** The layer annotation views and labels are placed on. */
interface IAnnotationSurface {
    fun safeAdd(view: View)
    fun safeRemove(view: View)
}

/** The handle by which an editable annotation is dragged. */
interface IResizingGrip {
    fun isHit(x: Float, y: Float, gripX: Float, gripY: Float): Boolean
    fun onDraw(canvas: Canvas, x: Float, y: Float)
}

/** A round grip; a touch within its radius hits it. */
class EllipseResizingGrip(
    val strokeColor: Int,
    val strokeThickness: Float,
    val fillColor: Int,
    val radius: Float,
) : IResizingGrip {
    override fun isHit(x: Float, y: Float, gripX: Float, gripY: Float): Boolean {
        val dx = x - gripX
        val dy = y - gripY
        return dx * dx + dy * dy <= radius * radius
    }

    override fun onDraw(canvas: Canvas, x: Float, y: Float) {}
}
