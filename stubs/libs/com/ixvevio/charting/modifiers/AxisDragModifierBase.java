// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.modifiers;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.RangeFactory;

/**
 * Drags an axis: a touch that starts on one of the applicable axes pans it (AxisDragMode.Pan) or
 * scales the half of it that was touched (AxisDragMode.Scale).
 */
public abstract class AxisDragModifierBase extends ChartModifierBase {
    public enum AxisDragMode { Scale, Pan }

    private AxisDragMode dragMode = AxisDragMode.Scale;
    private IAxis draggedAxis;
    private boolean isSecondHalf;
    private float lastX;
    private float lastY;

    public AxisDragMode getDragMode() {
        return dragMode;
    }

    public void setDragMode(AxisDragMode dragMode) {
        this.dragMode = dragMode;
    }

    protected abstract Iterable<IAxis> getApplicableAxes();

    protected abstract void performPan(float xDelta, float yDelta, boolean isMaxDirection, IAxis axis);

    protected abstract void applyScaleToRange(IRange range, float xDelta, float yDelta, boolean fromTheMax, IAxis axis);

    /** Whether the point lies in the max half of the axis: right for a horizontal axis, top for a vertical one. */
    protected boolean getIsSecondHalf(float x, float y, RectF axisRect, boolean horizontalAxis) {
        return horizontalAxis ? x > axisRect.centerX() : y < axisRect.centerY();
    }

    @Override
    public void onTouch(ModifierTouchEventArgs args) {
        if (args == null || args.e == null || !isAttached()) return;
        MotionEvent e = args.e;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggedAxis = findAxisAt(e.getX(), e.getY());
                lastX = e.getX();
                lastY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (draggedAxis == null) return;
                float xDelta = e.getX() - lastX;
                float yDelta = e.getY() - lastY;
                lastX = e.getX();
                lastY = e.getY();
                if (dragMode == AxisDragMode.Pan) {
                    performPan(xDelta, yDelta, isSecondHalf, draggedAxis);
                } else {
                    IRange range = RangeFactory.clone(draggedAxis.getVisibleRange());
                    applyScaleToRange(range, xDelta, yDelta, isSecondHalf, draggedAxis);
                    draggedAxis.getVisibleRange().set(range);
                }
                args.isHandled = true;
                break;
            default:
                draggedAxis = null;
        }
    }

    private IAxis findAxisAt(float x, float y) {
        for (IAxis axis : getApplicableAxes()) {
            Rect bounds = new Rect();
            ((View) axis).getHitRect(bounds);
            if (bounds.contains((int) x, (int) y)) {
                isSecondHalf = getIsSecondHalf(x, y, new RectF(bounds), axis.isHorizontalAxis());
                return axis;
            }
        }
        return null;
    }
}
