// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.visuals.pointmarkers.SpritePointMarker;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.ISeriesInfoProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.PaletteProviderBase;
import com.ixvevio.drawing.common.PenStyle;

/** Keeps the data series and the drawing settings of a series; draws nothing. */
public abstract class BaseRenderableSeries implements IRenderableSeries {
    private IDataSeries dataSeries;
    private ISeriesInfoProvider seriesInfoProvider;
    private boolean isSelected;
    private PenStyle strokeStyle;
    private SpritePointMarker pointMarker;
    private PaletteProviderBase<?> paletteProvider;

    @Override
    public IDataSeries getDataSeries() {
        return dataSeries;
    }

    @Override
    public void setDataSeries(IDataSeries dataSeries) {
        this.dataSeries = dataSeries;
    }

    @Override
    public ISeriesInfoProvider getSeriesInfoProvider() {
        return seriesInfoProvider;
    }

    @Override
    public void setSeriesInfoProvider(ISeriesInfoProvider seriesInfoProvider) {
        this.seriesInfoProvider = seriesInfoProvider;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public PenStyle getStrokeStyle() {
        return strokeStyle;
    }

    public void setStrokeStyle(PenStyle strokeStyle) {
        this.strokeStyle = strokeStyle;
    }

    public SpritePointMarker getPointMarker() {
        return pointMarker;
    }

    public void setPointMarker(SpritePointMarker pointMarker) {
        this.pointMarker = pointMarker;
    }

    public PaletteProviderBase<?> getPaletteProvider() {
        return paletteProvider;
    }

    /** The provider colours this series' points from then on. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setPaletteProvider(PaletteProviderBase paletteProvider) {
        this.paletteProvider = paletteProvider;
        if (paletteProvider != null) paletteProvider.setRenderableSeries(this);
    }
}
