// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.visuals.renderableSeries.hitTest

import android.content.Context
import com.ixvevio.charting.visuals.renderableSeries.FastBandRenderableSeries
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries
import com.ixvevio.charting.visuals.renderableSeries.OhlcRenderableSeriesBase
import com.ixvevio.charting.visuals.renderableSeries.tooltips.BandSeriesTooltip
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip
import com.ixvevio.charting.visuals.renderableSeries.tooltips.OhlcSeriesTooltip
import com.ixvevio.charting.visuals.renderableSeries.tooltips.XySeriesTooltip

/** The values of a series at a touched point. */
open class XySeriesInfo<T : IRenderableSeries>(
    val renderableSeries: T,
    val xValue: Comparable<*>,
    val yValue: Comparable<*>,
)

open class OhlcSeriesInfo(
    renderableSeries: OhlcRenderableSeriesBase,
    xValue: Comparable<*>,
    val openValue: Comparable<*>,
    val highValue: Comparable<*>,
    val lowValue: Comparable<*>,
    val closeValue: Comparable<*>,
) : XySeriesInfo<OhlcRenderableSeriesBase>(renderableSeries, xValue, closeValue)

open class BandSeriesInfo(
    renderableSeries: FastBandRenderableSeries,
    xValue: Comparable<*>,
    yValue: Comparable<*>,
    val y1Value: Comparable<*>,
) : XySeriesInfo<FastBandRenderableSeries>(renderableSeries, xValue, yValue)

/** Gives the tooltip a modifier shows for a touched point of a series. */
interface ISeriesInfoProvider

abstract class SeriesInfoProviderBase<TInfo : XySeriesInfo<*>> : ISeriesInfoProvider {
    /** The tooltip for a modifier of the given type (e.g. RolloverModifier). */
    fun getSeriesTooltip(context: Context, seriesInfo: TInfo, modifierType: Class<*>?): ISeriesTooltip =
        getSeriesTooltipInternal(context, seriesInfo, modifierType)

    protected abstract fun getSeriesTooltipInternal(context: Context, seriesInfo: TInfo, modifierType: Class<*>?): ISeriesTooltip
}

open class DefaultXySeriesInfoProvider : SeriesInfoProviderBase<XySeriesInfo<*>>() {
    override fun getSeriesTooltipInternal(context: Context, seriesInfo: XySeriesInfo<*>, modifierType: Class<*>?): ISeriesTooltip =
        XySeriesTooltip(context, seriesInfo)
}

open class DefaultOhlcSeriesInfoProvider : SeriesInfoProviderBase<OhlcSeriesInfo>() {
    override fun getSeriesTooltipInternal(context: Context, seriesInfo: OhlcSeriesInfo, modifierType: Class<*>?): ISeriesTooltip =
        OhlcSeriesTooltip(context, seriesInfo)
}

open class DefaultBandSeriesInfoProvider : SeriesInfoProviderBase<BandSeriesInfo>() {
    override fun getSeriesTooltipInternal(context: Context, seriesInfo: BandSeriesInfo, modifierType: Class<*>?): ISeriesTooltip =
        BandSeriesTooltip(context, seriesInfo)
}
