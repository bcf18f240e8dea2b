package ru.alrevo.mobile.tradingplatform.repository

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

import io.reactivex.Observable

import javax.inject.Inject

import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig
import ru.alrevo.mobile.tradingplatform.repository.mapper.techanalysis.toDomainModel
import ru.alrevo.mobile.tradingplatform.repository.mapper.techanalysis.toStorageModel
import ru.alrevo.mobile.tradingplatform.storage.techanalysis.IndicatorConfigPersistence
import ru.alrevo.mobile.tradingplatform.storage.techanalysis.WITHOUT_INSTRUMENT_ID

class TechAnalysisIndicatorConfigRepositoryImpl @Inject constructor(
    private val indicatorConfigPersistence: IndicatorConfigPersistence
) : TechAnalysisIndicatorConfigRepository {


    override fun getAll(): Observable<List<IndicatorConfig>> {
        return indicatorConfigPersistence.getAll()
            .map { items -> items.map { item -> item.toDomainModel() } }
    }

    override fun getByInstrumentId(instrumentId: String): Observable<List<IndicatorConfig>> {
        return indicatorConfigPersistence.getByInstrumentId(instrumentId)
            .map { items -> items.map { item -> item.toDomainModel() } }
    }

    /**
     * Some and None are mapped case by case, so a missing config reaches subscribers as None
     * instead of an error.
     */
    override fun getById(indicatorId: String): Observable<Optional<IndicatorConfig>> {
        return indicatorConfigPersistence.getById(indicatorId)
            .map { item ->
                when (item) {
                    is Some -> Some(item.value.toDomainModel())
                    is None -> None
                }
            }
    }

    /**
     * The whole config is converted and written; enabled state is handled separately through
     * setEnabled.
     */
    override fun replace(indicator: IndicatorConfig) {
        indicatorConfigPersistence.replace(indicator.toStorageModel())
    }

    override fun delete(id: String) {
        indicatorConfigPersistence.delete(id)
    }

    /**
     * Returns null when persistence has no record for the id.
     */
    override fun getByIdSync(id: String): IndicatorConfig? {
        return indicatorConfigPersistence.getByIdSync(id)?.toDomainModel()
    }

    override fun getByIds(ids: Set<String>): Observable<List<IndicatorConfig>> {
        return indicatorConfigPersistence.getByIds(ids)
            .map { items -> items.map { it.toDomainModel() } }
    }

    override fun getByIdsSync(ids: Set<String>): List<IndicatorConfig> {
        return indicatorConfigPersistence.getByIdsSync(ids)
            .map { it.toDomainModel() }
    }

    // For every other instrument whose enabled indicators of the given kinds, together with the
    // instrument-independent ones, reach maxCount, the last of them is disabled.
    override fun checkAndDisableOverIndicators(
        instrumentId: String,
        maxCount: Int,
        kinds: List<Class<out IndicatorConfig>>
    ) {
        // Counts enabled instrument-independent indicators whose exact runtime class appears in
        // kinds; subclasses of a listed class are not matched, since membership is checked by
        // Class equality.
        val withoutInstrumentIdCount = getByIdsSync(enabledIdsSync(WITHOUT_INSTRUMENT_ID))
            .count { it::class.java in kinds }

        // The given instrument and the instrument-independent entry are dropped here because they
        // are either the one being changed or already counted above.
        val enabledIdsByInstrument = indicatorConfigPersistence.allEnabledIdsSync()
            .filterKeys { key -> key != instrumentId && key != WITHOUT_INSTRUMENT_ID }

        // For example, with maxCount 3 and withoutInstrumentIdCount 1, an instrument with two
        // matching enabled configs totals exactly 3 and is selected, while one with three matching
        // configs totals 4 and is skipped because the test is equality; the chosen config is the
        // last in the order getByIdsSync returns.
        val idsAtLimit = enabledIdsByInstrument.map { (_, ids) ->
            indicatorConfigPersistence.getByIdsSync(ids).filter { it.toDomainModel()::class.java in kinds }
        }
            .filter { configs -> configs.size + withoutInstrumentIdCount == maxCount }
            .mapNotNull { configs -> configs.lastOrNull()?.id }

        idsAtLimit.forEach { id -> setEnabled(id, false) }
    }

    /**
     * Counts every stored config of exactly this class, whatever its instrument or enabled state.
     */
    override fun getCountSync(kind: Class<out IndicatorConfig>): Int {
        return indicatorConfigPersistence.getAllSync()
            .map { it.toDomainModel() }.count { it::class.java == kind }
    }

    override fun getCountSync(instrumentId: String, kind: Class<out IndicatorConfig>): Int {
        return indicatorConfigPersistence.getAllSync()
            .filter { it.instrumentId == instrumentId }
            .map { it.toDomainModel() }
            .count { it::class.java == kind }
    }

    /**
     * Unlike getCountSync, only configs whose ids are in the instrument's enabled set are counted.
     */
    override fun getEnabledCountSync(instrumentId: String, kind: Class<out IndicatorConfig>): Int {
        return indicatorConfigPersistence.enabledIdsSync(instrumentId)
            .let { indicatorConfigPersistence.getByIdsSync(it) }
            .map { it.toDomainModel() }
            .count { it::class.java == kind }
    }

    override fun setEnabled(indicatorId: String, isEnabled: Boolean) {
        indicatorConfigPersistence.setEnabled(indicatorId, isEnabled)
    }

    /**
     * Throws IllegalStateException when no config is stored under indicatorId.
     */
    override fun toggleEnabled(indicatorId: String) {
        indicatorConfigPersistence.getByIdSync(indicatorId)
            ?.let {
                // The new state is the opposite of whether the id is currently in the enabled set
                // of the config's own instrument.
                indicatorConfigPersistence.setEnabled(
                    indicatorId,
                    indicatorId !in indicatorConfigPersistence.enabledIdsSync(it.instrumentId)
                )
            }
            ?: throw IllegalStateException("not found indicator with indicatorId = $indicatorId")
    }

    /**
     * Passes through the persistence stream of enabled ids unchanged.
     */
    override fun enabledIds(instrumentId: String): Observable<Set<String>> {
        return indicatorConfigPersistence.enabledIds(instrumentId)
    }

    override fun enabledIdsSync(instrumentId: String): Set<String> {
        return indicatorConfigPersistence.enabledIdsSync(instrumentId)
    }

}
