// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;

/** A horizontal line across the surface at y1. */
public class HorizontalLineAnnotation extends LineAnnotationWithLabelsBase {
    public HorizontalLineAnnotation(Context context) {
        this(context, null, 0);
    }

    public HorizontalLineAnnotation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Draws the line between the two points; the stand-in renders nothing, so nothing calls it. */
    protected void internalDraw(Canvas canvas, PointF lineStart, PointF lineEnd) {
    }
}
