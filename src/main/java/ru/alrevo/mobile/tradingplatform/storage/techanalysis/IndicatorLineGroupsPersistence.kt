package ru.alrevo.mobile.tradingplatform.storage.techanalysis

import io.reactivex.Observable
import ru.alrevo.mobile.tradingplatform.storage.entity.IndicatorLineGroup

/**
 * нужно использовать для сохранения вычисленных значений индикаторов.
 */
interface IndicatorLineGroupsPersistence {

    /**
     * сохраняет значения. если передать пустой список, то будет исключение. синхронное
     */
    fun insertOrReplace(instrumentId: String, lineGroups: List<IndicatorLineGroup>)

    /**
     * удаляет всё, что относиться к данному индикатору. Подразумевает, что id индикатора уникальный.
     * запись будет удалена для любого timeFrame.
     */
    fun deleteByIndicatorId(indicatorId: String)

    /**
     * удаляет всё.
     */
    fun deleteAll()

    /**
     * отдаёт список [IndicatorLineGroup] (набор линий) по инструменту, времени и списку id индикаторов.
     * бесконечный стрим
     */
    fun getByIndicatorIdsAndTimeFrame(
        instrumentId: String,
        indicatorIds: Set<String>,
        timeFrame: String
    ): Observable<List<IndicatorLineGroup>>

    /**
     * аналог [getByIndicatorIdsAndTimeFrame], но самый обычный синхронный.
     */
    fun getByIndicatorIdsAndTimeFrameSync(
        instrumentId: String,
        indicatorIds: Set<String>,
        timeFrame: String
    ): List<IndicatorLineGroup>

    /**
     * отдаёт один [IndicatorLineGroup] (набор линий), либо null, если такого нет.
     */
    fun getByIndicatorIdAndTimeFrameSync(
        instrumentId: String,
        indicatorId: String,
        timeFrame: String
    ): IndicatorLineGroup?

}
