package ru.alrevo.mobile.tradingplatform.repository

import io.reactivex.Observable

import javax.inject.Inject

import ru.alrevo.mobile.tradingplatform.storage.entity.IndicatorLineGroup
import ru.alrevo.mobile.tradingplatform.storage.techanalysis.IndicatorLineGroupsPersistence

/**
 * Has no mapping, caching or threading of its own, and the storage entity IndicatorLineGroup is
 * passed through as is.
 */
class IndicatorLineGroupsRepositoryImpl @Inject constructor(
    private val persistence: IndicatorLineGroupsPersistence
) : IndicatorLineGroupsRepository {
    /**
     * Which rows count as replaced, and how lineGroups relate to instrumentId, is decided by the
     * persistence layer, not here.
     */
    override fun insertOrReplace(instrumentId: String, lineGroups: List<IndicatorLineGroup>) {
        persistence.insertOrReplace(instrumentId, lineGroups)
    }

    override fun deleteByIndicatorId(indicatorId: String) {
        persistence.deleteByIndicatorId(indicatorId)
    }

    override fun deleteAll() {
        persistence.deleteAll()
    }

    /**
     * The Observable comes straight from persistence, so when it emits and on which scheduler are
     * set by the persistence layer.
     */
    override fun getByIndicatorIdsAndTimeFrame(
        instrumentId: String,
        indicatorIds: Set<String>,
        timeFrame: String
    ): Observable<List<IndicatorLineGroup>> =
        persistence.getByIndicatorIdsAndTimeFrame(instrumentId, indicatorIds, timeFrame)

    /**
     * Blocking counterpart of the stream above; it runs on the caller's thread and returns a
     * single snapshot.
     */
    override fun getByIndicatorIdsAndTimeFrameSync(
        instrumentId: String,
        indicatorIds: Set<String>,
        timeFrame: String
    ): List<IndicatorLineGroup> =
        persistence.getByIndicatorIdsAndTimeFrameSync(instrumentId, indicatorIds, timeFrame)

    /**
     * Returns whatever nullable group persistence finds for one indicator, with no fallback to
     * other time frames.
     */
    override fun getByIndicatorIdAndTimeFrameSync(instrumentId: String, indicatorId: String, timeFrame: String): IndicatorLineGroup? =
        persistence.getByIndicatorIdAndTimeFrameSync(instrumentId, indicatorId, timeFrame)

}
