/*
 * Declares storage operations for indicator line groups, scoped by instrument, indicator and time
 * frame: bulk insert-or-replace per instrument, deletion by indicator or of everything, and reads
 * returned either as an Observable stream or synchronously.
 */
package ru.alrevo.mobile.tradingplatform.repository

import io.reactivex.Observable

import ru.alrevo.mobile.tradingplatform.storage.entity.IndicatorLineGroup

interface IndicatorLineGroupsRepository {

    fun insertOrReplace(instrumentId: String, lineGroups: List<IndicatorLineGroup>)

    fun deleteByIndicatorId(indicatorId: String)

    fun deleteAll()

    fun getByIndicatorIdsAndTimeFrame(instrumentId: String, indicatorIds: Set<String>, timeFrame: String): Observable<List<IndicatorLineGroup>>

    fun getByIndicatorIdsAndTimeFrameSync(instrumentId: String, indicatorIds: Set<String>, timeFrame: String): List<IndicatorLineGroup>

    fun getByIndicatorIdAndTimeFrameSync(instrumentId: String, indicatorId: String, timeFrame: String): IndicatorLineGroup?

}
