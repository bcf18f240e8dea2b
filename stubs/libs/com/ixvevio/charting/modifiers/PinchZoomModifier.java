// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.modifiers;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.ixvevio.charting.visuals.axes.AxisBase;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;
import com.ixvevio.data.model.IRange;

/** Zooms the x axes in and out by pinching. */
public class PinchZoomModifier extends GestureModifierBase implements ScaleGestureDetector.OnScaleGestureListener {
    private ScaleGestureDetector scaleGestureDetector;

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);
        scaleGestureDetector = new ScaleGestureDetector(getParentSurface().getContext(), this);
    }

    @Override
    public void onTouch(ModifierTouchEventArgs args) {
        super.onTouch(args);
        if (args != null && args.e != null && scaleGestureDetector != null) scaleGestureDetector.onTouchEvent(args.e);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    /**
     * Narrows the visible ranges by the scale factor, keeping their centres; the width stays
     * within the axis' minimal and maximum zoom constraints where they are set.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();
        if (!isAttached() || factor <= 0) return false;
        for (IAxis axis : getXAxes()) {
            IRange<Double> range = axis.getVisibleRange();
            double width = (range.getMax() - range.getMin()) / factor;
            if (axis instanceof AxisBase) {
                Comparable minimal = ((AxisBase) axis).getMinimalZoomConstrain();
                Comparable maximum = ((AxisBase) axis).getMaximumZoomConstrain();
                if (minimal != null) width = Math.max(width, ComparableUtil.toDouble(minimal));
                if (maximum != null) width = Math.min(width, ComparableUtil.toDouble(maximum));
            }
            double half = width / 2;
            double centre = (range.getMax() + range.getMin()) / 2;
            range.setMinMax(centre - half, centre + half);
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }
}
