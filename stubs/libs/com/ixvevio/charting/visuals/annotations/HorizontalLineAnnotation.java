// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A horizontal line at y1: from x1 towards the side the gravity names (Gravity.START or END), or
 * across the whole surface (FILL_HORIZONTAL).
 */
public class HorizontalLineAnnotation extends LineAnnotationWithLabelsBase {
    private int horizontalGravity = Gravity.FILL_HORIZONTAL;

    public HorizontalLineAnnotation(Context context) {
        this(context, null, 0);
    }

    public HorizontalLineAnnotation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getHorizontalGravity() {
        return horizontalGravity;
    }

    public void setHorizontalGravity(int horizontalGravity) {
        this.horizontalGravity = horizontalGravity;
        refresh();
    }

    /** Draws the line between the two points; the stand-in renders nothing, so nothing calls it. */
    protected void internalDraw(Canvas canvas, PointF lineStart, PointF lineEnd) {
    }
}
