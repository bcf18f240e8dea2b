/*
 * Keeps chart points in an in-memory MemoryStore whose unique key combines instrument, time frame
 * and timestamp. Writes go straight to the store. Both queries filter by instrument and time frame
 * and order by timestamp: one returns a live stream and the other a snapshot.
 */
package ru.alrevo.mobile.tradingplatform.storage.instrument

import io.reactivex.Observable

import javax.inject.Inject

import ru.alrevo.mobile.tradingplatform.storage.MemoryStore
import ru.alrevo.mobile.tradingplatform.storage.entity.InstrumentChartPoint

class InstrumentChartPointsPersistenceImpl @Inject constructor() : InstrumentChartPointsPersistence {

    /**
     * As a data class, PointKey compares by value, so two points with equal instrument, time frame
     * and timestamp produce equal keys.
     */
    private data class PointKey(val instrumentId: String, val timeFrame: String, val timestamp: Long)

    private val store: MemoryStore<InstrumentChartPoint> = MemoryStore.createWithUniqueConstraint { point: InstrumentChartPoint ->
        PointKey(point.instrumentId, point.timeFrame, point.timestamp)
    }

    override fun insertOrReplace(points: List<InstrumentChartPoint>) {
        // An empty list fails with IllegalArgumentException; the single-point overload has no such
        // check.
        require(points.isNotEmpty())
        store.insertOrReplace(points)
    }

    override fun insertOrReplace(point: InstrumentChartPoint) {
        store.insertOrReplace(point)
    }

    override fun deleteAllByInstrumentId(instrumentId: String) {
        store.delete { it.instrumentId == instrumentId }
    }

    override fun deleteAll() {
        store.deleteAll()
    }

    override fun getByInstrumentIdAndTimeFrame(instrumentId: String, timeFrame: String): Observable<List<InstrumentChartPoint>> =
        store.selectLive(
            where = { it.instrumentId == instrumentId && it.timeFrame == timeFrame },
            orderBy = { it.timestamp }
        )

    override fun getByInstrumentIdSAndTimeFrameSync(instrumentId: String, timeFrame: String): List<InstrumentChartPoint> =
        store.select(
            where = { it.instrumentId == instrumentId && it.timeFrame == timeFrame },
            orderBy = { it.timestamp }
        )

}
