// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.visuals.axes;

import android.content.Context;

/** An axis of plain numbers. */
public class NumericAxis extends AxisBase {
    public NumericAxis(Context context) {
        super(context);
    }
}
