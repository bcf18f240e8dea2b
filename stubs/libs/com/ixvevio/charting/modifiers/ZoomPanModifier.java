// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.modifiers;

import android.view.MotionEvent;

import com.ixvevio.charting.ClipMode;
import com.ixvevio.charting.ClipModeTarget;
import com.ixvevio.charting.Direction2D;
import com.ixvevio.charting.visuals.axes.IAxis;

/** Pans the axes of its direction by the distance dragged. */
public class ZoomPanModifier extends GestureModifierBase {
    private Direction2D direction = Direction2D.XyDirection;
    private boolean zoomExtentsY = true;
    private ClipMode clipModeX = ClipMode.StretchAtExtents;
    private ClipModeTarget clipModeTargetX = ClipModeTarget.MaximumRange;

    public Direction2D getDirection() {
        return direction;
    }

    public void setDirection(Direction2D direction) {
        this.direction = direction;
    }

    public boolean getZoomExtentsY() {
        return zoomExtentsY;
    }

    public void setZoomExtentsY(boolean zoomExtentsY) {
        this.zoomExtentsY = zoomExtentsY;
    }

    public ClipMode getClipModeX() {
        return clipModeX;
    }

    public void setClipModeX(ClipMode clipModeX) {
        this.clipModeX = clipModeX;
    }

    public ClipModeTarget getClipModeTargetX() {
        return clipModeTargetX;
    }

    public void setClipModeTargetX(ClipModeTarget clipModeTargetX) {
        this.clipModeTargetX = clipModeTargetX;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float xDelta, float yDelta) {
        scroll(xDelta, yDelta);
        return true;
    }

    /** Pans by the old-minus-new distance of a drag, in pixels. */
    protected final void scroll(float xDelta, float yDelta) {
        if (!isAttached()) return;
        if (direction != Direction2D.YDirection) {
            for (IAxis axis : getXAxes()) axis.scroll(-xDelta, clipModeX);
        }
        if (direction != Direction2D.XDirection) {
            for (IAxis axis : getYAxes()) axis.scroll(-yDelta, ClipMode.None);
        }
    }
}
