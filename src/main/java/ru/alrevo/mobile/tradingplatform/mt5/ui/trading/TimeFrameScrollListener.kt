/*
 * A one-shot layout listener that scrolls the time-frame panel to the entry matching the given
 * time frame once the view lays out.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import android.view.View
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame

class TimeFrameScrollListener(
    private val fragment: TradingMT5Fragment,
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
        // Removing itself first limits the scroll to the first layout change only.
        v.removeOnLayoutChangeListener(this)
        val pos = fragment.defaultTimeFrames.indexOfFirst { it.timeFrame == timeFrame }
        fragment.binding.timeFramePanel.smoothScrollToPosition(pos)
    }
}
