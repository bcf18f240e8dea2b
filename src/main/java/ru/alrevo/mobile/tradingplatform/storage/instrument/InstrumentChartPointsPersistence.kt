/*
 * Contract for chart points grouped by instrument and time frame. It offers a live Observable
 * query and a blocking query that return the same selection.
 */
package ru.alrevo.mobile.tradingplatform.storage.instrument

import io.reactivex.Observable

import ru.alrevo.mobile.tradingplatform.storage.entity.InstrumentChartPoint

interface InstrumentChartPointsPersistence {

    fun insertOrReplace(points: List<InstrumentChartPoint>)

    fun insertOrReplace(point: InstrumentChartPoint)

    fun deleteAllByInstrumentId(instrumentId: String)

    fun deleteAll()

    fun getByInstrumentIdAndTimeFrame(instrumentId: String, timeFrame: String): Observable<List<InstrumentChartPoint>>

    fun getByInstrumentIdSAndTimeFrameSync(instrumentId: String, timeFrame: String): List<InstrumentChartPoint>

}
