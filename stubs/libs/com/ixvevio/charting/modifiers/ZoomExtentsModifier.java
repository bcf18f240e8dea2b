// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.modifiers;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ixvevio.charting.Direction2D;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.data.model.IRange;

/** Zooms the axes of its direction out to the whole data on a double tap. */
public class ZoomExtentsModifier extends GestureModifierBase implements GestureDetector.OnDoubleTapListener {
    private Direction2D direction = Direction2D.XyDirection;

    public Direction2D getDirection() {
        return direction;
    }

    public void setDirection(Direction2D direction) {
        this.direction = direction;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (!isAttached()) return false;
        if (direction != Direction2D.YDirection) zoomExtents(getXAxes());
        if (direction != Direction2D.XDirection) zoomExtents(getYAxes());
        return true;
    }

    @SuppressWarnings("unchecked")
    private static void zoomExtents(Iterable<IAxis> axes) {
        for (IAxis axis : axes) {
            IRange dataRange = axis.getDataRange();
            if (dataRange.isDefined()) axis.getVisibleRange().set(dataRange);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
