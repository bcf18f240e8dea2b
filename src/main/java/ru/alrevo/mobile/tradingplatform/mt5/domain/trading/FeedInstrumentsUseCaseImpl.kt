/*
 * Keeps the instrument feed as an ordered list held by a repository. Adding and removing read the
 * stored list, build a new one, and write it back before returning it. Adding merges responses
 * into the list, removing duplicate ids and capping its size. Removing filters by id. A reset
 * replaces everything with one entry built from a fixed template.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import javax.inject.Inject

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.mt5.data.FeedInstrumentsRepository
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.FeedInstrument
import ru.alrevo.mobile.tradingplatform.network.response.InstrumentInfoResponse

class FeedInstrumentsUseCaseImpl @Inject constructor(
    private val feedInstrumentsRepository: FeedInstrumentsRepository,
) : FeedInstrumentsUseCase {

    /**
     * Template for resets. Only id and name are replaced, so both flag drawables stay as set here whatever
     * id is passed.
     */
    private val defaultFeedInstrument: FeedInstrument = FeedInstrument(
        id = "EURUSD",
        name = "EURUSD",
        currencyImageFromResId = R.drawable.ic_flag_emu,
        currencyImageToResId = R.drawable.ic_flag_us
    )

    override fun getFeedInstruments(): List<FeedInstrument> {
        return feedInstrumentsRepository.getFeedInstruments()
    }

    /**
     * Example: a stored feed [A, B, C] plus new {B, D} gives [A, B, C, B, D], which reduces to [A,
     * C, B, D], so a re-added id moves to the end; beyond 11 entries, the oldest at the front are
     * dropped.
     */
    override fun addInstrumentsToFeed(instruments: Set<InstrumentInfoResponse>): List<FeedInstrument> {
        val feedInstruments = getFeedInstruments()
        val mappedInstruments = instruments.map { it.toFeedInstrument() }

        // keeps the last occurrence of each instrument id, then the newest entries up to the limit
        val updatedInstruments = (feedInstruments + mappedInstruments)
            .asReversed()
            .distinctBy { it.id }
            .asReversed()
            .takeLast(MAX_FEED_INSTRUMENTS_COUNT)

        feedInstrumentsRepository.updateFeedInstruments(updatedInstruments)
        return updatedInstruments
    }

    override fun removeInstrumentFromFeed(instrumentId: String): List<FeedInstrument> {
        val feedInstruments = getFeedInstruments()
        // Removing an id that is not in the feed still writes the unchanged list back.
        val feedInstrumentsWithoutRemoved = feedInstruments.filter { it.id != instrumentId }
        feedInstrumentsRepository.updateFeedInstruments(feedInstrumentsWithoutRemoved)
        return feedInstrumentsWithoutRemoved
    }

    override fun resetFeedInstruments(defaultInstrumentId: String): List<FeedInstrument> {
        val defaultInstrument = defaultFeedInstrument.copy(
            id = defaultInstrumentId,
            name = defaultInstrumentId
        )
        val default = listOf(defaultInstrument)
        feedInstrumentsRepository.updateFeedInstruments(default)
        return default
    }

    override fun updateFeedInstruments(instruments: List<FeedInstrument>) {
        return feedInstrumentsRepository.updateFeedInstruments(instruments)
    }

    companion object {
        /**
         * The upper bound is applied with takeLast, so addInstrumentsToFeed never leaves more than
         * eleven entries.
         */
        private const val MAX_FEED_INSTRUMENTS_COUNT = 11
    }
}
