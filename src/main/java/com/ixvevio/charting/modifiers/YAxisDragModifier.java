/*
 * Handles drags on the Y axes. Panning scrolls by the raw, un-negated delta with no clipping.
 * Scaling moves one end of the range through the interactivity helper and then clips it to the
 * axis' visible range limit using the axis' own clip mode.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.RectF;

import com.ixvevio.charting.ClipMode;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.IAxisInteractivityHelper;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.RangeClipMode;

public class YAxisDragModifier extends AxisDragModifierBase {
    public YAxisDragModifier() {
    }

    @Override
    protected Iterable<IAxis> getApplicableAxes() {
        return getYAxes();
    }

    @Override
    protected void performPan(float xDelta, float yDelta, boolean isMaxDirection, IAxis axis) {
        boolean isHorizontal = axis.isHorizontalAxis();
        // The delta is not negated, unlike in the X-axis modifier.
        float deltaCoord = isHorizontal ? xDelta : yDelta;
        axis.scroll(deltaCoord, ClipMode.None);
    }

    @Override
    protected void applyScaleToRange(IRange range, float xDelta, float yDelta, boolean fromTheMax, IAxis axis) {
        boolean isHorizontal = axis.isHorizontalAxis();

        final IAxisInteractivityHelper helper = axis.getCurrentInteractivityHelper();
        float deltaCoord = isHorizontal ? xDelta : yDelta;

        if (fromTheMax) {
            helper.scrollInMaxDirection(range, deltaCoord);
        } else {
            helper.scrollInMinDirection(range, deltaCoord);
        }

        IRange clipRangeLimit = axis.getVisibleRangeLimit();

        // When the axis has no visible range limit, the scaled range is left unclipped.
        if (clipRangeLimit != null) {
            clipRange(range, clipRangeLimit, axis.getVisibleRangeLimitMode());
        }
    }

    private static <T extends Comparable<T>> void clipRange(IRange<T> currentRange, IRange<T> clipRange,
                                                     RangeClipMode clipMode) {
        currentRange.clipTo(clipRange, clipMode);
    }

    @Override
    protected boolean getIsSecondHalf(float x, float y, RectF axisRect, boolean horizontalAxis) {
        // Inverts the base test, so the half of the axis treated as the second half is swapped for
        // Y axes.
        return !super.getIsSecondHalf(x, y, axisRect, horizontalAxis);
    }
}
