// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.ClipMode;
import com.ixvevio.charting.numerics.labelProviders.ILabelProvider;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.RangeClipMode;

/** An axis of a chart surface: its visible range, limits and the conversion between data and pixels. */
public interface IAxis extends IAttachable {
    String getAxisId();

    boolean isHorizontalAxis();

    IRange getVisibleRange();

    IRange getVisibleRangeLimit();

    RangeClipMode getVisibleRangeLimitMode();

    IRange getDataRange();

    IRange getMaximumRange();

    AutoRange getAutoRange();

    ILabelProvider getLabelProvider();

    IAxisInteractivityHelper getCurrentInteractivityHelper();

    /** Shifts the visible range by a distance in pixels, clipped to the visible range limit by the mode. */
    void scroll(float pixels, ClipMode clipMode);

    /** The pixel coordinate of a data value along this axis. */
    float getCoordinate(double dataValue);

    /** The data value at a pixel coordinate along this axis. */
    Comparable getDataValue(float pixelCoordinate);
}
