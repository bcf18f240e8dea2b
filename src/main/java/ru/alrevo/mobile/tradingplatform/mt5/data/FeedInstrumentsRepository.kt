package ru.alrevo.mobile.tradingplatform.mt5.data

import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.FeedInstrument

/**
 * Repository for trading instruments shown on Feed tab
 */
@Suppress("SpellCheckingInspection")
interface FeedInstrumentsRepository {

    /**
     * Returns the stored list, empty when nothing has been saved.
     */
    fun getFeedInstruments(): List<FeedInstrument>

    /**
     * Replaces the stored list entirely.
     */
    fun updateFeedInstruments(instruments: List<FeedInstrument>)
}
