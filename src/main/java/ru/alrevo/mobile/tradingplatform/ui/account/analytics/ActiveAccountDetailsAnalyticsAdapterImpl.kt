/*
 * Implements the account details analytics callback by sending one tracker event through ATrack.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.analytics

import javax.inject.Inject
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.tradingplatform.ui.analytics.TradingEvent

class ActiveAccountDetailsAnalyticsAdapterImpl @Inject constructor() :
    ActiveAccountDetailsAnalyticsAdapter {

  /**
   * Each tap sends a TRADING category ACCOUNT_SELECTION_CLICKED event at medium priority, and
   * nothing is kept between calls.
   */
  override fun onAccountSelectionClicked() {
    ATrack.track(
        TrackerEvent(
            TradingEvent.Category.TRADING,
            TradingEvent.Name.ACCOUNT_SELECTION_CLICKED,
            EPriority.MEDIUM
        )
    )
  }

}
