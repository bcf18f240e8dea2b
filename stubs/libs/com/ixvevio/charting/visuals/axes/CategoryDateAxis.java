// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.visuals.axes;

import android.content.Context;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;

/** A date axis that places points by their index, leaving out the gaps between dates. */
public class CategoryDateAxis extends AxisBase {
    public CategoryDateAxis(Context context) {
        super(context);
    }

    @Override
    protected IRange<?> getXDataRange(IDataSeries<?, ?> dataSeries) {
        return new DoubleRange(0.0, (double) dataSeries.getCount() - 1);
    }
}
