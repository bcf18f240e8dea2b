// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvevio.drawing.common.PenStyle;

/** A line from x1/y1 to x2/y2, stroked with its pen style. */
public class LineAnnotation extends AnnotationBase {
    private PenStyle stroke;

    public LineAnnotation(Context context) {
        super(context);
    }

    public LineAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineAnnotation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PenStyle getStroke() {
        return stroke;
    }

    public void setStroke(PenStyle stroke) {
        this.stroke = stroke;
        refresh();
    }
}
