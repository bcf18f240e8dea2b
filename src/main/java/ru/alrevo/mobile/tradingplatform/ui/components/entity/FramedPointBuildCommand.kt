/*
 * Two command variants each wrap one chart point; only Update can also carry a formatted value
 * string, null by default.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.entity

import ru.alrevo.mobile.tradingplatform.storage.entity.InstrumentChartPoint

sealed class FramedPointBuildCommand {
    data class Append(val point: InstrumentChartPoint) : FramedPointBuildCommand()
    data class Update(val point: InstrumentChartPoint, val specificChartCurrentFormattedValue: String? = null) : FramedPointBuildCommand()
}
