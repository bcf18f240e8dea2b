/*
 * Handles drags on the X axes, either panning them or moving one end of a range to scale them.
 * Panning negates the drag delta and scrolls each axis with the configured ClipMode. Scaling moves
 * the min or max through the axis' interactivity helper. Then, unless the axis auto-ranges always,
 * it clips the result against the data range, the visible range limit or the maximum range, chosen
 * by clipModeTarget.
 */
package com.ixvevio.charting.modifiers;

import com.ixvevio.charting.ClipMode;
import com.ixvevio.charting.ClipModeTarget;
import com.ixvevio.charting.visuals.axes.AutoRange;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.IAxisInteractivityHelper;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.RangeFactory;

/**
 * Scrolls or scales the X axes when they are dragged.
 */
public class XAxisDragModifier extends AxisDragModifierBase {

    /**
     * The defaults clip at the extents of the axis' maximum range.
     */
    private ClipMode clipMode = ClipMode.ClipAtExtents;
    private ClipModeTarget clipModeTarget = ClipModeTarget.MaximumRange;

    public final ClipModeTarget getClipModeTargetX() {
        return clipModeTarget;
    }

    /**
     * Sets the range which the X axes are clipped to while dragging
     */
    public final void setClipModeTargetX(ClipModeTarget clipModeTarget) {
        this.clipModeTarget = clipModeTarget;
    }

    /**
     * Gets the ClipMode of the X axes during dragging
     */
    public final ClipMode getClipModeX() {
        return clipMode;
    }

    /**
     * Sets the ClipMode of the X axes during dragging
     */
    public final void setClipModeX(ClipMode value) {
        clipMode = value;
    }

    public XAxisDragModifier() {
    }

    @Override
    protected Iterable<IAxis> getApplicableAxes() {
        return getXAxes();
    }

    @Override
    protected void applyScaleToRange(IRange range, float xDelta, float yDelta, boolean fromTheMax, IAxis axis) {
        IAxisInteractivityHelper helper = axis.getCurrentInteractivityHelper();
        // The drag delta is negated, so a finger moving left (negative xDelta) gives a positive
        // scroll distance.
        float distance = scrollDistance(xDelta, yDelta, axis);
        if (fromTheMax) {
            helper.scrollInMaxDirection(range, distance);
        } else {
            helper.scrollInMinDirection(range, distance);
        }

        // Axes with AutoRange.Always skip clipping.
        if (axis.getAutoRange() != AutoRange.Always) {
            IRange clipRangeLimit;
            switch (clipModeTarget) {
                case DataRange:
                    clipRangeLimit = axis.getDataRange();
                    break;
                case VisibleRangeLimit:
                    clipRangeLimit = axis.getVisibleRangeLimit();
                    break;
                // MaximumRange and any other target fall through to the maximum range.
                default:
                    clipRangeLimit = axis.getMaximumRange();
                    break;
            }

            clipRangeToLimits(range, distance, fromTheMax, helper, clipRangeLimit, axis.getVisibleRange());
        }
    }

    @Override
    protected void performPan(float xDelta, float yDelta, boolean isMaxDirection, IAxis axis) {
        float distance = scrollDistance(xDelta, yDelta, axis);
        axis.scroll(distance, clipMode);
    }

    private <T extends Comparable<T>> void clipRangeToLimits(IRange<T> range, float delta, boolean maxChanged, IAxisInteractivityHelper helper, IRange<T> limitRange, IRange<T> currentRange) {
        if (clipMode != ClipMode.None) {
            // The clip is done on a copy so the unclipped bounds can still be compared against it.
            IRange<T> result = RangeFactory.clone(range);
            result.clipTo(limitRange);
            if (maxChanged) {
                boolean maxWasClipped = result.getMax().compareTo(range.getMax()) != 0;
                if (maxWasClipped) {
                    // ClipAtMin never clips the max, and ClipAtMax never clips the min.
                    if (clipMode != ClipMode.ClipAtMin) {
                        range.setMax(result.getMax());
                    }
                    // StretchAtExtents discards the clipped max, restores the range that was
                    // visible before the drag, and moves the min by the same distance. For
                    // example, visible 0..100 dragged to max 120 against a limit of 0..110 keeps
                    // the max and shifts the min instead.
                    if (clipMode == ClipMode.StretchAtExtents) {
                        range.set(currentRange);
                        helper.scrollInMinDirection(range, delta);
                    }
                }
            } else {
                boolean minWasClipped = result.getMin().compareTo(range.getMin()) != 0;
                if (minWasClipped) {
                    if (clipMode != ClipMode.ClipAtMax) {
                        range.setMin(result.getMin());
                    }
                    if (clipMode == ClipMode.StretchAtExtents) {
                        range.set(currentRange);
                        helper.scrollInMaxDirection(range, delta);
                    }
                }
            }
        }
    }

    private float scrollDistance(float xDelta, float yDelta, IAxis axis) {
        // A vertical axis takes the negated Y delta instead.
        return axis.isHorizontalAxis() ? -xDelta : -yDelta;
    }
}
