/*
 * Declares the storage contract for indicator configurations and for which of them are enabled per
 * instrument. Each query comes as an Observable that keeps reporting later changes, and most also
 * have a Sync variant that returns the current snapshot; delete, setEnabled and replace change the
 * stored data.
 */
package ru.alrevo.mobile.tradingplatform.storage.techanalysis

import com.gojuno.koptional.Optional

import io.reactivex.Observable

import ru.alrevo.mobile.tradingplatform.storage.entity.IndicatorConfig

interface IndicatorConfigPersistence {

    /**
     * Индикаторы с [IndicatorConfig.isBindToInstrument]=`false`
     * и индикаторы с [IndicatorConfig.instrumentId] == [instrumentId]
     */
    fun getByInstrumentId(instrumentId: String): Observable<List<IndicatorConfig>>

    fun getAll(): Observable<List<IndicatorConfig>>

    fun getAllSync(): List<IndicatorConfig>

    /**
     * Optional wraps the case where no config has this id, because an RxJava 2 stream cannot emit
     * null.
     */
    fun getById(indicatorId: String): Observable<Optional<IndicatorConfig>>

    fun getByIdSync(id: String): IndicatorConfig?

    fun getByIds(ids: Set<String>): Observable<List<IndicatorConfig>>

    fun getByIdsSync(ids: Set<String>): List<IndicatorConfig>

    fun delete(id: String)

    fun setEnabled(indicatorId: String, isEnabled: Boolean)

    fun enabledIds(instrumentId: String): Observable<Set<String>>

    fun enabledIdsSync(instrumentId: String): Set<String>

    /**
     * @return map instrument id to enabled indicator ids
     */
    fun allEnabledIdsSync(): Map<String, Set<String>>

    fun replace(indicator: IndicatorConfig)

}
