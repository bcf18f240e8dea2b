/*
 * Scrolls the time frame panel to one frame by finding that frame's position in the fragment's
 * default time frame list and smooth-scrolling there.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details

import android.view.View
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.ui.components.TimeFrameItemView

// Scrolls the time frame panel to the selected frame once, after the next layout pass.
class TimeFrameScrollListener(
    private val fragment: OpenedPositionDetailsChartFragment,
    private val timeFrame: InstrumentTimeFrame
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // The listener removes itself first so that it acts only once; without this, every later
        // layout change would scroll the panel back.
        view.removeOnLayoutChangeListener(this)
        with(fragment.binding) {
            // Every item must be a TimeFrameItemView.Props or the cast throws. For frames A, B, C
            // with C selected, the index is 2, and if nothing matches, -1 is passed on.
            timeFramePanel.smoothScrollToPosition(fragment.defaultTimeFrames.indexOfFirst {
                (it as TimeFrameItemView.Props).timeFrame == timeFrame
            })
        }
    }
}
