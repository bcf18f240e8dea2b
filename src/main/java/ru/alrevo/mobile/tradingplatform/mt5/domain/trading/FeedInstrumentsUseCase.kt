/*
 * Contract for the instrument feed: reading it, merging new instruments in, removing one by id,
 * resetting it to a single default entry, and replacing it wholesale. All but the wholesale
 * replacement return the resulting list.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.FeedInstrument
import ru.alrevo.mobile.tradingplatform.network.response.InstrumentInfoResponse

interface FeedInstrumentsUseCase {

    fun getFeedInstruments(): List<FeedInstrument>

    fun addInstrumentsToFeed(instruments: Set<InstrumentInfoResponse>): List<FeedInstrument>

    fun removeInstrumentFromFeed(instrumentId: String): List<FeedInstrument>

    fun resetFeedInstruments(defaultInstrumentId: String): List<FeedInstrument>

    fun updateFeedInstruments(instruments: List<FeedInstrument>)
}
