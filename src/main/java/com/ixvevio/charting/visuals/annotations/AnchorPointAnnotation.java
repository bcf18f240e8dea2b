/*
 * Base for annotations positioned by one anchor point, whose horizontal and vertical anchor
 * settings (Left and Top by default) decide how the view is aligned on that point. The nested
 * Cartesian strategy works only from the first coordinate, pt1. Dragging shifts that point by a
 * delta, trimmed to keep it inside the surface, and moves the annotation's base point there. The
 * single resizing grip is drawn and hit-tested at the same point. Placement writes the layout
 * params from the point and the two anchor settings.
 */
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.core.framework.SmartProperty;

public abstract class AnchorPointAnnotation extends AnnotationBase {
    protected final SmartProperty<HorizontalAnchorPoint> horizontalAnchorPointProperty = new SmartProperty<>(HorizontalAnchorPoint.Left);
    protected final SmartProperty<VerticalAnchorPoint> verticalAnchorPointProperty = new SmartProperty<>(VerticalAnchorPoint.Top);

    protected AnchorPointAnnotation(Context context) {
        super(context);
    }

    protected AnchorPointAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected AnchorPointAnnotation(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected AnchorPointAnnotation(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    public final HorizontalAnchorPoint getHorizontalAnchorPoint() {
        return horizontalAnchorPointProperty.getValue();
    }

    public final void setHorizontalAnchorPoint(HorizontalAnchorPoint horizontalAnchorPoint) {
        horizontalAnchorPointProperty.setStrongValue(horizontalAnchorPoint);
    }

    public final VerticalAnchorPoint getVerticalAnchorPoint() {
        return verticalAnchorPointProperty.getValue();
    }

    public final void setVerticalAnchorPoint(VerticalAnchorPoint verticalAnchorPoint) {
        verticalAnchorPointProperty.setStrongValue(verticalAnchorPoint);
    }

    abstract protected static class CartesianAnchorPointAnnotationPlacementStrategyBase<T extends AnchorPointAnnotation> extends CartesianAnnotationPlacementStrategyBase<T> {

        protected CartesianAnchorPointAnnotationPlacementStrategyBase(T annotation, boolean xAxisDraggable) {
            super(annotation, xAxisDraggable);
        }

        @Override
        protected void internalMoveAnnotationTo(AnnotationCoordinates annotationCoordinates, float dx, float dy, IAnnotationSurface annotationSurface) {

            PointF point = annotationCoordinates.pt1;

            float x = point.x + dx;
            float y = point.y + dy;

            int height = annotationSurface.getLayoutHeight();
            int width = annotationSurface.getLayoutWidth();

            // If either moved coordinate fails isCoordinateValid, the deltas are trimmed so the
            // point stays within the surface instead of moving there.
            if (!isCoordinateValid(x, width) || !isCoordinateValid(y, height)) {
                // numerical errors or transforms errors or it's REALLY BIG or small
                // try to calculate old one to rollback this manipulation
                if (Float.isNaN(x)) x = 0;
                if (Float.isNaN(y)) y = 0;

                // Example: point.x 10 and dx -30 give x -20, so dx becomes -30 - (-20) = -10 and
                // the point lands at 0.
                if (x < 0) dx = dx - x;
                // Example: width 500, point.x 490 and dx 20 give x 510, so dx becomes 20 - (510 -
                // 499) = 9 and the point lands at 499, the last pixel.
                if (x > width) dx = dx - (x - (width - 1));

                if (y < 0) dy = dy - y;
                if (y > height) dy = dy - (y - (height - 1));
            }

            // Recomputed from the original point with the possibly trimmed deltas.
            float xPrime = point.x + dx;
            float yPrime = point.y + dy;

            IAxis xAxis = annotation.getXAxis();
            IAxis yAxis = annotation.getYAxis();
            annotation.moveBasePointTo(xPrime, yPrime, 0, xAxis, yAxis);
        }

        @Override
        protected int getResizingGripHitIndex(float x, float y, AnnotationCoordinates coordinates) {
            PointF point = coordinates.pt1;
            // The grip index is 0 for a hit and -1 for a miss, because this annotation has a
            // single grip.
            return annotation.getResizingGrip().isHit(x, y, point.x, point.y) ? 0 : -1;
        }

        @Override
        protected void drawResizingGrips(Canvas canvas, AnnotationCoordinates coordinates) {
            PointF point = coordinates.pt1;
            Rect bounds = coordinates.annotationsSurfaceBounds;
            // The point is relative to the annotation surface, so the surface bounds offset is
            // added to get canvas coordinates.
            float x = point.x + bounds.left;
            float y = point.y + bounds.top;
            annotation.getResizingGrip().onDraw(canvas, x, y);
        }

        @Override
        public void placeAnnotation(AnnotationCoordinates coordinates, CanvasLayout.LayoutParams layoutParams) {
            PointF point = coordinates.pt1;

            // Casting truncates the fractional pixel position toward zero.
            int x = (int) point.x;
            int y = (int) point.y;

            HorizontalAnchorPoint horizontalAnchorPoint = annotation.getHorizontalAnchorPoint();

            // A null anchor value throws NullPointerException at this switch; Left pins the left
            // edge at x, and the other anchors hand x to setLeftWithAlignment with their own
            // alignment code.
            switch (horizontalAnchorPoint) {
                case Left:
                    layoutParams.setLeft(x);
                    break;
                case Center:
                    layoutParams.setLeftWithAlignment(x, 1);
                    break;
                case Right:
                    layoutParams.setLeftWithAlignment(x, 2);
                    break;
            }

            VerticalAnchorPoint verticalAnchorPoint = annotation.getVerticalAnchorPoint();

            // Top pins the top edge at y; Center and Bottom hand y to setTopWithAlignment with
            // their own alignment code.
            switch (verticalAnchorPoint) {
                case Top:
                    layoutParams.setTop(y);
                    break;
                case Center:
                    layoutParams.setTopWithAlignment(y, 4);
                    break;
                case Bottom:
                    layoutParams.setTopWithAlignment(y, 8);
                    break;
            }
        }


    }
}
