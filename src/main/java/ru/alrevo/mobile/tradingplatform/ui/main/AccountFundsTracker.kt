/*
 * Function object that sends one analytics event each time it is invoked with account funds,
 * carrying the equity and currency. The event's action is the string given at construction.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.tradingplatform.domain.entity.AccountFunds
import ru.alrevo.mobile.tradingplatform.ui.analytics.TradingEvent

// Tracks the given event with the account equity as revenue.
internal class AccountFundsTracker(private val event: String) : (AccountFunds) -> Unit {
    override fun invoke(funds: AccountFunds) {
        // Category is the trading name constant and priority is medium. Equity goes in as is under
        // the revenue key, and the currency is sent as its code rather than the object.
        ATrack.track(
            TrackerEvent(TradingEvent.Name.TRADING, event, EPriority.MEDIUM)
                .withValues(
                    mapOf(
                        TradingEvent.Params.REVENUE to funds.equity,
                        TradingEvent.Params.CURRENCY to funds.currency.code
                    )
                )
        )
    }
}
