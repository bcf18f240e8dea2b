/*
 * Holds chart points for one plot variant, with an integer value scale kept alongside them.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.entity

import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.storage.entity.InstrumentChartPoint

data class QuotationsPlot(
    val plotVariant: PlotVariant,
    val valueScale: Int,
    val points: List<InstrumentChartPoint>
)
