// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.ISeriesInfoProvider;

/** A series drawn on a surface from a data series. */
public interface IRenderableSeries {
    IDataSeries getDataSeries();

    void setDataSeries(IDataSeries dataSeries);

    ISeriesInfoProvider getSeriesInfoProvider();

    void setSeriesInfoProvider(ISeriesInfoProvider seriesInfoProvider);

    boolean isSelected();

    void setIsSelected(boolean isSelected);
}
