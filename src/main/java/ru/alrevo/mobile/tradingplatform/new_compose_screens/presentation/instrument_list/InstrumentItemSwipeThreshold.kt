/*
 * Supplies the thresholds lambda for a swipeable row and ignores both anchors; between anchors 0
 * and 200 px the state commits once dragged 60 px.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.ThresholdConfig

// Порог свайпа элемента InstrumentItem: 30% между любыми якорями.
@OptIn(ExperimentalMaterialApi::class)
internal object InstrumentItemSwipeThreshold : Function2<Int, Int, ThresholdConfig> {
    override fun invoke(from: Int, to: Int): ThresholdConfig =
        FractionalThreshold(0.3f)
}
