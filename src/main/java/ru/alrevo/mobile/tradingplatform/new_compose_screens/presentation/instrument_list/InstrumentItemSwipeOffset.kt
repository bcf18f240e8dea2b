/*
 * Converts the current swipe offset into a whole-pixel horizontal IntOffset; the vertical part is
 * always 0 and density is not used.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

// Горизонтальное смещение InstrumentItem по текущему состоянию свайпа.
@OptIn(ExperimentalMaterialApi::class)
internal class InstrumentItemSwipeOffset(
    private val swipeableState: SwipeableState<Int>
) : Function1<Density, IntOffset> {
    override fun invoke(density: Density): IntOffset {
        // roundToInt rounds to the nearest integer, e.g. an offset of -42.6 px becomes -43.
        return IntOffset(swipeableState.offset.value.roundToInt(), 0)
    }
}
