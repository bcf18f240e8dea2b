/*
 * Colours each column of a column series by comparing its y value with the previous column's y
 * value. The chart calls update to rebuild the colour array for the current render pass, and
 * getFillColors hands back that array.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart.paletteprovider

import androidx.annotation.ColorInt
import com.ixvevio.charting.visuals.renderableSeries.FastColumnRenderableSeries
import com.ixvevio.charting.visuals.renderableSeries.data.ColumnRenderPassData
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IFillPaletteProvider
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.PaletteProviderBase
import com.ixvevio.core.model.IntegerValues

class RiseFallColumnPaletteProvider(
    @ColorInt val colorRise: Int,
    @ColorInt val colorFall: Int,
) : PaletteProviderBase<FastColumnRenderableSeries>(
    FastColumnRenderableSeries::class.java
), IFillPaletteProvider {
    private var colors = IntegerValues()

    /**
     * Builds one colour per point. A column is colorRise when its value is greater than or equal
     * to the previous one, otherwise colorFall. For example, y = 5, 7, 7, 4 gives rise, rise,
     * rise, fall.
     */
    override fun update() {
        val renderPassData: ColumnRenderPassData = renderableSeries.currentRenderPassData as ColumnRenderPassData
        val pointsCount = renderPassData.pointsCount()
        val yValues = renderPassData.yValues
        colors = IntegerValues(pointsCount)
        val itemsArray = colors.itemsArray
        // The first column has no predecessor to compare with, so it is always given the rise
        // colour.
        itemsArray[0] = colorRise
        for (index in 1 until pointsCount) {
            if (yValues[index] >= yValues[index - 1]) {
                itemsArray[index] = colorRise
            } else {
                itemsArray[index] = colorFall
            }
        }
    }

    override fun getFillColors(): IntegerValues = colors
}
