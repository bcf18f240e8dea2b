package ru.alrevo.mobile.tradingplatform.ui.instrument.select.analytics

import javax.inject.Inject

import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent

/**
 * Every event goes to the "Trading" category; the priority differs per action.
 */
class InstrumentSelectAnalyticsAdapterImpl @Inject constructor() : InstrumentSelectAnalyticsAdapter {

    override fun addOnTradingMainClicked(selectedInstrumentIds: Set<String>) {
        ATrack.track(
            TrackerEvent(
                "Trading",
                "app_trading_instrument_add_chart_clicked",
                EPriority.HIGH
            )
                .withValues("instrument_added", selectedInstrumentIds)
        )
    }

    override fun onGroupSelected(groupTitle: String) {
        ATrack.track(
            TrackerEvent(
                "Trading",
                "app_trading_instrument_type_selector_clicked",
                EPriority.MEDIUM
            )
                .withValues("instrument_type", groupTitle)
        )
    }

    /**
     * The sort name is lowercased, so "PRICE" and "price" are reported as the same filter value.
     */
    override fun onSortOptionClicked(sortTypeName: String) {
        ATrack.track(
            TrackerEvent(
                "Trading",
                "app_trading_instrument_filter_selector_clicked",
                EPriority.LOW
            )
                .withValues("instrument_filter", sortTypeName.lowercase())
        )
    }

    override fun onDetailsClick() {
        ATrack.track(
            TrackerEvent("Trading", "app_trading_instrument_info_clicked", EPriority.LOW)
        )
    }

    override fun multiSelectionModeEnabled() {}

    /**
     * Uses the same event name and value key as addOnTradingMainClicked, but sends a single id
     * instead of the whole selected set.
     */
    override fun onItemClicked(instrumentId: String) {
        ATrack.track(
            TrackerEvent("Trading", "app_trading_instrument_add_chart_clicked", EPriority.HIGH)
                .withValues("instrument_added", instrumentId)
        )
    }

    override fun onFavoriteIconClicked() {
        ATrack.track(
            TrackerEvent("Trading", "app_trading_instrument_add_favorites_clicked", EPriority.LOW)
        )
    }
}
