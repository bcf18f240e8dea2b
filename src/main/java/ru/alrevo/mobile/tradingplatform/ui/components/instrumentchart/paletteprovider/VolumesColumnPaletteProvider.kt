/*
 * Colours each volume column from the parity of its value scaled to two decimal places. Odd values
 * get the rise colour and even values get the fall colour. The chart calls update to rebuild the
 * array, and getFillColors hands back the array from the latest update.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart.paletteprovider

import androidx.annotation.ColorInt
import com.ixvevio.charting.visuals.renderableSeries.FastColumnRenderableSeries
import com.ixvevio.charting.visuals.renderableSeries.data.ColumnRenderPassData
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IFillPaletteProvider
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.PaletteProviderBase
import com.ixvevio.core.model.IntegerValues

import org.decimal4j.immutable.Decimal2f

class VolumesColumnPaletteProvider(
    @ColorInt val colorRise: Int,
    @ColorInt val colorFall: Int,
) : PaletteProviderBase<FastColumnRenderableSeries>(
    FastColumnRenderableSeries::class.java
), IFillPaletteProvider {
    private var colors = IntegerValues()

    override fun update() {
        val renderPassData = renderableSeries.currentRenderPassData as ColumnRenderPassData
        val pointsCount = renderPassData.pointsCount()
        val yValues = renderPassData.yValues
        colors = IntegerValues(pointsCount)
        val itemsArray = colors.itemsArray
        for (index in 0 until pointsCount) {
            // Decimal2f keeps two decimal places, so its unscaled value is the y value times 100
            // as a long. For example, 12.35 becomes 1235, which is odd and gives colorRise, while
            // 12.34 becomes 1234, which is even and gives colorFall.
            val number = Decimal2f.valueOf(yValues[index]).unscaledValue()
            if (number % 2 == 1L) {
                itemsArray[index] = colorRise
            } else {
                itemsArray[index] = colorFall
            }
        }
    }

    override fun getFillColors(): IntegerValues = colors
}
