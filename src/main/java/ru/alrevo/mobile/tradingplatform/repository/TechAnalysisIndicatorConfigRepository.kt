package ru.alrevo.mobile.tradingplatform.repository

import com.gojuno.koptional.Optional

import io.reactivex.Observable

import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig

/**
 * Declares storage of technical-analysis indicator configurations. It covers replacing and
 * deleting configs, enabling or toggling them by id, reading them by id, id set, instrument or all
 * at once, and counting configs of a given IndicatorConfig subclass. Reads by id, by id set and of
 * enabled ids come both as an Observable and as a blocking Sync form.
 */
interface TechAnalysisIndicatorConfigRepository {

    /**
     * kinds holds Class objects of IndicatorConfig subtypes, so the check is scoped by concrete
     * config class rather than by instance.
     */
    fun checkAndDisableOverIndicators(instrumentId: String, maxCount: Int, kinds: List<Class<out IndicatorConfig>>)

    fun replace(indicator: IndicatorConfig)

    fun setEnabled(indicatorId: String, isEnabled: Boolean)

    fun toggleEnabled(indicatorId: String)

    fun delete(id: String)

    fun getById(indicatorId: String): Observable<Optional<IndicatorConfig>>

    fun getByIdSync(id: String): IndicatorConfig?

    fun getByIds(ids: Set<String>): Observable<List<IndicatorConfig>>

    fun getByIdsSync(ids: Set<String>): List<IndicatorConfig>

    fun getByInstrumentId(instrumentId: String): Observable<List<IndicatorConfig>>

    fun getAll(): Observable<List<IndicatorConfig>>

    fun enabledIds(instrumentId: String): Observable<Set<String>>

    fun enabledIdsSync(instrumentId: String): Set<String>

    /**
     * Unlike the overload below, this one takes no instrumentId.
     */
    fun getCountSync(kind: Class<out IndicatorConfig>): Int

    fun getEnabledCountSync(instrumentId: String, kind: Class<out IndicatorConfig>): Int

    fun getCountSync(instrumentId: String, kind: Class<out IndicatorConfig>): Int

}
