/*
 * One-shot layout listener that scrolls the time-frame panel to the given time frame once the view
 * has been laid out. On the first layout change it unregisters itself, finds the frame's index in
 * the fragment's default list, and smooth-scrolls there.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.pending_order_details

import android.view.View
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame

internal class TimeFrameLayoutListener(
    private val fragment: PendingOrderDetailsFragment,
    private val timeFrame: InstrumentTimeFrame
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregistering first keeps later layout passes from scrolling the panel again.
        v.removeOnLayoutChangeListener(this)
        val timeFramePanel = fragment.binding.timeFramePanel
        val initialIndex = fragment.defaultTimeFrames.indexOfFirst {
            it.timeFrame == timeFrame
        }
        timeFramePanel.smoothScrollToPosition(initialIndex)
    }
}
