/*
 * Keeps indicator configs and the enabled ids for each instrument in one JSON entry in the default
 * SharedPreferences, mirrored in two BehaviorRelays. The constructor loads that entry once, and
 * from then on every read comes from the relays. Each mutation copies the current relay values,
 * changes the copy and passes both parts to saveAndEmit, which writes the JSON and then pushes
 * both values to the relays. Indicators not bound to an instrument keep their enabled ids under
 * WITHOUT_INSTRUMENT_ID, and the per-instrument queries merge that bucket with the instrument's
 * own set.
 */
package ru.alrevo.mobile.tradingplatform.storage.techanalysis

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.moshi.Moshi

import io.reactivex.Observable

import javax.inject.Inject

import ru.alrevo.mobile.tradingplatform.di.ApplicationContext
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.storage.entity.IndicatorConfig

private const val PREF_KEY_INDICATOR_CONFIGS = "indicator_configs"

/**
 * Map key for the enabled ids of indicators whose isBindToInstrument is false. enabledIds merges
 * this bucket into every instrument's result, so such an indicator, once enabled, counts as
 * enabled on every instrument.
 */
const val WITHOUT_INSTRUMENT_ID = "without_instrument_id"

class IndicatorConfigPersistenceImpl @Inject constructor(
    @ApplicationContext
    context: Context,
    private val featureToggles: FeatureToggles,
    private val moshi: Moshi,
) : IndicatorConfigPersistence {

    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * A BehaviorRelay replays its last value to each new subscriber and exposes it through value,
     * which the Sync methods read.
     */
    private val configRelay = BehaviorRelay.create<List<IndicatorConfig>>()
    private val instrumentIdToEnabledIdsRelay = BehaviorRelay.create<Map<String, Set<String>>>()

    init {
        readInitialValue()
    }

    private fun readInitialValue() {
        val adapter = moshi.adapter(IndicatorConfigValue::class.java)
        // A missing entry, or a fromJson result of null, leaves value null, and the accept calls
        // below then start with an empty list and an empty map.
        val value = prefs.getString(PREF_KEY_INDICATOR_CONFIGS, null)
            ?.let(adapter::fromJson)

        // текущая версия формата хранилища — 0
        if (value != null && value.version != 0) {
            migrateStorageFormat(value.version, 0)
        }

        configRelay.accept(value?.configs ?: listOf())
        instrumentIdToEnabledIdsRelay.accept(value?.instrumentIdToEnabledIds ?: mapOf())
    }

    private fun migrateStorageFormat(fromVersion: Int, toVersion: Int): Nothing {
        error("write migration of indicator config storage from version=$fromVersion to version=$toVersion")
    }

    override fun replace(indicator: IndicatorConfig) {
        // -1 means no match, including when the relay holds nothing yet. In that case the config
        // is appended; otherwise it overwrites the old entry at the same position, so the list
        // order is kept.
        val indexInList = configRelay.value?.indexOfFirst { it.id == indicator.id } ?: -1

        val configs = configRelay.value.orEmpty().toMutableList()
        if (indexInList >= 0) {
            configs[indexInList] = indicator
        } else {
            configs.add(indicator)
        }
        saveAndEmit(
            configs = configs,
            instrumentIdToEnabledIds = instrumentIdToEnabledIdsRelay.value.orEmpty()
        )
    }

    override fun getAll(): Observable<List<IndicatorConfig>> {
        // distinctUntilChanged drops equal lists, so setEnabled, which re-sends the unchanged
        // configs, causes no new emission here.
        return configRelay.distinctUntilChanged()
    }

    override fun getByInstrumentId(instrumentId: String): Observable<List<IndicatorConfig>> {
        return configRelay
            .map { configs ->
                configs.filter {
                    // Comparing with false means any value other than false counts as bound, so
                    // such a config is included only when its instrumentId equals the argument.
                    it.isBindToInstrument == false
                            || it.instrumentId == instrumentId
                }
            }
            .distinctUntilChanged()
    }

    override fun getAllSync(): List<IndicatorConfig> {
        return configRelay.value.orEmpty()
    }

    override fun getById(indicatorId: String): Observable<Optional<IndicatorConfig>> {
        return configRelay
            .map { indicators -> indicators.firstOrNull { it.id == indicatorId }.toOptional() }
            .distinctUntilChanged()
    }

    override fun getByIdSync(id: String): IndicatorConfig? {
        return configRelay.value?.firstOrNull { it.id == id }
    }

    override fun getByIds(ids: Set<String>): Observable<List<IndicatorConfig>> {
        return configRelay
            .map { indicators ->
                indicators.filter { indicator -> indicator.id in ids }
            }
            .distinctUntilChanged()
    }

    override fun getByIdsSync(ids: Set<String>): List<IndicatorConfig> {
        return configRelay.value?.filter { it.id in ids } ?: emptyList()
    }

    override fun delete(id: String) {
        val value = configRelay.value.orEmpty()
        // An unknown id throws IllegalStateException before anything is written.
        val deletedConfig = value.firstOrNull { it.id == id } ?: error("not found indicator with id = $id")

        val configs = value.filter { it.id != id }
        // This uses the same bucket rule as setEnabled: an unbound config was enabled under
        // WITHOUT_INSTRUMENT_ID, so its id has to be removed from that bucket.
        val instrumentId = if (deletedConfig.isBindToInstrument != false) deletedConfig.instrumentId else WITHOUT_INSTRUMENT_ID

        val instrumentIdToEnabledIds = instrumentIdToEnabledIdsRelay.value.orEmpty().toMutableMap()
        val enabledIdsOnInstrument = instrumentIdToEnabledIds[instrumentId].orEmpty()
        // The key stays in the map even if its set becomes empty; enabledIds treats an empty set
        // and a missing key the same way.
        instrumentIdToEnabledIds[instrumentId] = enabledIdsOnInstrument.minus(id)

        saveAndEmit(
            configs = configs,
            instrumentIdToEnabledIds = instrumentIdToEnabledIds,
        )
    }

    override fun setEnabled(indicatorId: String, isEnabled: Boolean) {
        val configs = (configRelay.value ?: listOf())
        val indicator = configs.firstOrNull { it.id == indicatorId } ?: error("not found indicator with indicatorId = $indicatorId")
        val instrumentId = if (indicator.isBindToInstrument != false) indicator.instrumentId else WITHOUT_INSTRUMENT_ID
        val currentIndicatorsOnInstrument = instrumentIdToEnabledIdsRelay.value.orEmpty().toMutableMap()

        val indicatorIdsOnInstrument = currentIndicatorsOnInstrument[instrumentId].orEmpty()
        // Set plus and minus make enabling an id twice, or disabling an absent one, a no-op. For
        // example, {a} with b enabled becomes {a, b}, and disabling c leaves {a, b}.
        currentIndicatorsOnInstrument[instrumentId] = if (isEnabled) {
            indicatorIdsOnInstrument.plus(indicatorId)
        } else {
            indicatorIdsOnInstrument.minus(indicatorId)
        }

        // The configs are passed back unchanged, because the single JSON entry always stores both
        // parts together.
        saveAndEmit(
            configs = configs,
            instrumentIdToEnabledIds = currentIndicatorsOnInstrument,
        )
    }

    override fun enabledIds(instrumentId: String): Observable<Set<String>> {
        // There is no distinctUntilChanged here, so every saveAndEmit, including one from replace,
        // emits again even when the set is the same.
        return instrumentIdToEnabledIdsRelay
            .map {
                val indicatorIdsWithoutInstrument = it[WITHOUT_INSTRUMENT_ID].orEmpty()
                val indicatorIdsOnInstrument = it[instrumentId].orEmpty()
                // For example, the map {WITHOUT_INSTRUMENT_ID: {x}, i1: {y}} gives {x, y} for i1
                // and {x} for any other instrument.
                indicatorIdsWithoutInstrument.plus(indicatorIdsOnInstrument)
            }
    }

    override fun enabledIdsSync(instrumentId: String): Set<String> {
        val indicatorIdsWithoutInstrument = instrumentIdToEnabledIdsRelay.value.orEmpty()[WITHOUT_INSTRUMENT_ID].orEmpty()
        val indicatorIdsOnInstrument = instrumentIdToEnabledIdsRelay.value.orEmpty()[instrumentId].orEmpty()
        return indicatorIdsWithoutInstrument.plus(indicatorIdsOnInstrument)
    }

    /**
     * The returned map includes the WITHOUT_INSTRUMENT_ID key as it is stored; it is not merged
     * into the other entries.
     */
    override fun allEnabledIdsSync(): Map<String, Set<String>> {
        return instrumentIdToEnabledIdsRelay.value.orEmpty()
    }

    private fun saveAndEmit(
        configs: List<IndicatorConfig>,
        instrumentIdToEnabledIds: Map<String, Set<String>>,
    ) {
        // The JSON is always written with version 0, the only version readInitialValue accepts
        // without migration.
        prefs
            .edit()
            .let { editor ->
                editor.putString(
                    PREF_KEY_INDICATOR_CONFIGS,
                    moshi.adapter(IndicatorConfigValue::class.java)
                        .toJson(
                            IndicatorConfigValue(
                                version = 0,
                                configs = configs,
                                instrumentIdToEnabledIds = instrumentIdToEnabledIds
                            )
                        )
                )
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a write can still be pending when the relays emit.
                editor.apply()
            }

        // The relays are updated only after the editor is applied, so subscribers that react to
        // the emission find the preferences already holding the same data.
        configRelay.accept(configs)
        instrumentIdToEnabledIdsRelay.accept(instrumentIdToEnabledIds)
    }
}
