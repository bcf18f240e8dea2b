/*
 * Static geometry helpers for placing tooltips: the midpoint of two points, and shifting a point
 * in place either by an explicit offset or by a distance in the direction of a Placement. Offset
 * and distance are given in device-independent pixels and converted to pixels before the shift.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;

import com.ixvevio.charting.utility.IDisplayMetricsTransformer;

public final class ShiftTooltipHelper {

    // -------------------------------------------------------------------------------------------
    //region Public Static Methods
    // -------------------------------------------------------------------------------------------

    public static PointF getMidpoint(float x1, float y1, float x2, float y2) {
        float midX = (x1 + x2) / 2;
        float midY = (y1 + y2) / 2;
        return new PointF(midX, midY);
    }

    public static void shiftPoint(PointF point, IDisplayMetricsTransformer metricsTransformer, PointF offset,
                                  Placement placement, float distance) {
        float dX = 0;
        float dY = 0;
        // An explicit offset takes precedence, and placement and distance are then ignored.
        if (offset != null) {
            dX = metricsTransformer.transformFromDeviceIndependentPixels(offset.x);
            dY = metricsTransformer.transformFromDeviceIndependentPixels(offset.y);
        } else {
            // The converted distance is kept in dY as the magnitude and then moved to each axis.
            // For example, TopLeft with 10 dip at 2x density gives dX = -20 and dY = -20, so up
            // and left are negative.
            dY = metricsTransformer.transformFromDeviceIndependentPixels(distance);
            switch (placement) {
                case Left:
                    dX = -dY;
                    dY = 0;
                    break;
                case Top:
                    dY = -dY;
                    break;
                case Right:
                    dX = dY;
                    dY = 0;
                    break;
                case Bottom:
                    break;
                case TopLeft:
                    dX = -dY;
                    dY = -dY;
                    break;
                case TopRight:
                    dX = dY;
                    dY = -dY;
                    break;
                case BottomRight:
                    dX = dY;
                    break;
                case BottomLeft:
                    dX = -dY;
                    break;
                default:
                    // other placements are not shifted
                    dY = 0;
                    break;
            }
        }
        // Mutates the caller's point rather than returning a new one.
        point.x += dX;
        point.y += dY;
    }

    //endregion
}
