// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.visuals.renderableSeries.paletteProviders

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries
import com.ixvevio.core.model.IntegerValues

/** Colours the points of a series; update() runs before each render pass. */
abstract class PaletteProviderBase<T : IRenderableSeries>(val renderableSeriesType: Class<T>) {
    private var series: T? = null

    /** The series this provider colours; set when the provider is given to a series. */
    val renderableSeries: T get() = checkNotNull(series) { "palette provider is not attached to a series" }

    fun setRenderableSeries(series: IRenderableSeries) {
        this.series = renderableSeriesType.cast(series)
    }

    abstract fun update()
}

interface IFillPaletteProvider {
    fun getFillColors(): IntegerValues
}
