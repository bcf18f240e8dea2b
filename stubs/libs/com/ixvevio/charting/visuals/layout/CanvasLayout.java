// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.visuals.layout;

import android.content.Context;
import android.widget.FrameLayout;

/** A layout placing children at the positions their LayoutParams hold. */
public class CanvasLayout extends FrameLayout {
    public CanvasLayout(Context context) {
        super(context);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
