/*
 * Sends analytics for the instrument selection screens by turning each callback into a
 * trading-category TrackerEvent that is handed to ATrack.track. Each method builds its event with
 * a fixed name and priority. Where the callback carries data, the method attaches that data as a
 * value under a TradingEvent.Params key. No state is kept, so the methods can be called in any
 * order.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.select.analytics

import javax.inject.Inject

import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.tradingplatform.ui.analytics.TradingEvent

/**
 * It has no dependencies, so the injector can build it through the empty constructor.
 */
class InstrumentSelectAnalyticsAdapterImpl @Inject constructor() : InstrumentSelectAnalyticsAdapter {

    override fun addOnTradingMainClicked(selectedInstrumentIds: Set<String>) {
        ATrack.track(
            TrackerEvent(
                TradingEvent.Category.TRADING,
                TradingEvent.Name.ADD_INSTRUMENT_ON_TRADING_MAIN_CLICKED,
                EPriority.HIGH
            )
                .withValues(TradingEvent.Params.ADDED_INSTRUMENTS, selectedInstrumentIds)
        )
    }

    override fun onGroupSelected(groupTitle: String) {
        ATrack.track(
            TrackerEvent(
                TradingEvent.Category.TRADING,
                TradingEvent.Name.INSTRUMENT_TYPE_SELECTOR_CLICKED,
                EPriority.MEDIUM
            )
                .withValues(TradingEvent.Params.INSTRUMENT_TYPE, groupTitle)
        )
    }

    /**
     * The sort name is lowercased before it is sent, so "PRICE" is recorded as "price".
     */
    override fun onSortOptionClicked(sortTypeName: String) {
        ATrack.track(
            TrackerEvent(
                TradingEvent.Category.TRADING,
                TradingEvent.Name.QUOTES_PAGE_SECOND_FILTER_CHANGED,
                EPriority.LOW
            )
                .withValues(TradingEvent.Params.INSTRUMENT_FILTER, sortTypeName.lowercase())
        )
    }

    override fun onDetailsClick() {
        ATrack.track(
            TrackerEvent(TradingEvent.Category.TRADING, TradingEvent.Name.INSTRUMENT_INFO_CLICKED, EPriority.LOW)
        )
    }

    override fun multiSelectionModeEnabled() {}

    /**
     * It reports the same event name and parameter key as addOnTradingMainClicked, but with a
     * single id instead of a set.
     */
    override fun onItemClicked(instrumentId: String) {
        ATrack.track(
            TrackerEvent(TradingEvent.Category.TRADING, TradingEvent.Name.ADD_INSTRUMENT_ON_TRADING_MAIN_CLICKED, EPriority.HIGH)
                .withValues(TradingEvent.Params.ADDED_INSTRUMENTS, instrumentId)
        )
    }

    override fun onFavoriteIconClicked() {
        ATrack.track(
            TrackerEvent(TradingEvent.Category.TRADING, TradingEvent.Name.QUOTES_ADD_TO_FAVORITES, EPriority.LOW)
        )
    }
}
