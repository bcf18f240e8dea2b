/*
 * Resolves feature toggles by layering local overrides from FeatureTogglesRepository over values
 * from AppRemoteConfig. A remote string containing both braces is treated as a group: a JSON
 * object whose keys are nested toggles. Each nested toggle resolves to its override first, then to
 * its JSON value parsed strictly as a boolean. Group answers are derived from the children. The
 * two multiform payment-system groups are padded with locally defined default entries.
 */
package ru.alrevo.mobile.tradingplatform.featuretoggle

import javax.inject.Inject
import org.json.JSONObject
import remote_config.MULTIFORM_WITHDRAWAL_PAYMENT_SYSTEMS
import ru.alrevo.mobile.tradingplatform.repository.FeatureTogglesRepository
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.AppRemoteConfig
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.MULTIFORM_DEPOSIT_PAYMENT_SYSTEMS
import timber.log.Timber

class FeatureTogglesImpl @Inject constructor(
    private val featureTogglesRepository: FeatureTogglesRepository,
    private val remoteConfig: AppRemoteConfig
) : FeatureToggles {

    /**
     * Only remote keys starting with ft_ are listed, sorted by key; nestedFeatures stays null for
     * non-group keys, and the ?. calls below then leave it null.
     */
    override fun getAllFeatures(): List<RemoteConfigFeature> {
        return remoteConfig.getAllConfigKeys()
            .filter { it.startsWith("ft_") }
            .map { key ->
                RemoteConfigFeature(
                    key = key,
                    isEnabled = isFeatureEnabled(key) == true,
                    nestedFeatures = if (isFeatureGroup(key))
                        getAllFeaturesFromGroup(key)
                    else
                        null
                )
            }.sortedBy { it.key }.onEach {
                when (it.key) {
                    MULTIFORM_WITHDRAWAL_PAYMENT_SYSTEMS -> {
                        it.nestedFeatures = it.nestedFeatures?.addWithdrawFeature()
                    }
                    MULTIFORM_DEPOSIT_PAYMENT_SYSTEMS -> {
                        it.nestedFeatures = it.nestedFeatures?.addDepositFeature()
                    }
                }
            }
    }

    /**
     * A standalone key takes its override, else the remote boolean, which may be null; a group key
     * falls to the children rule.
     */
    override fun isFeatureEnabled(key: String): Boolean? {
        return if (!isFeatureGroup(key)) {
            featureTogglesRepository.isEnabled(key) ?: remoteConfig.boolean(key)
        } else {
            isFeatureGroupEnabled(key)
        }
    }

    override fun isFeatureEnabled(groupName: String, key: String): Boolean? {
        return getAllFeaturesFromGroup(groupName)
            .firstOrNull { it.key == key }?.isEnabled
    }

    /**
     * Never returns null. Children a=false, b=true give true; an empty list gives true, and so
     * does a key that is not a group or whose JSON fails to parse.
     */
    override fun isFeatureGroupEnabled(groupName: String): Boolean? {
        val group = getAllFeaturesFromGroup(groupName)
        return group.isEmpty() || group.any { it.isEnabled }
    }

    /**
     * Only checks for braces, not valid JSON, so a value like {x} counts as a group and then
     * parses to no entries.
     */
    private fun isFeatureGroup(key: String): Boolean {
        val value = remoteConfig.string(key) ?: return false
        return value.contains("{") && value.contains("}")
    }

    private fun getAllFeaturesFromGroup(groupName: String): List<RemoteConfigFeature> {
        if (!isFeatureGroup(groupName)) return emptyList()
        val result = mutableListOf<RemoteConfigFeature>()
        val value = remoteConfig.string(groupName)
        try {
            JSONObject(value.orEmpty()).also { json ->
                json.keys().forEach {
                    // Elvis binds tighter than ==, so a stored override wins outright; without
                    // one, {"a":true,"b":"no"} yields a=true and b=false, since "no" parses to
                    // null.
                    result.add(
                        RemoteConfigFeature(
                            key = it,
                            isEnabled =
                                featureTogglesRepository.isEnabled(groupName, it)
                                    ?: json.get(it).toString().toBooleanStrictOrNull() == true
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Entries added before the failure are still returned.
            Timber.e(e, "error during parse feature group")
            // prevent crash
        }


        return result
    }

    /**
     * A group key fans out: each child gets its own override, then the group key itself is stored
     * too.
     */
    override fun setEnabled(key: String, isEnabled: Boolean) {
        if (!isFeatureGroup(key)) {
            featureTogglesRepository.setEnabled(key, isEnabled)
        } else {
            getAllFeaturesFromGroup(key).forEach {
                setEnabled(key, it.key, isEnabled)
            }
            featureTogglesRepository.setEnabled(key, isEnabled)
        }
    }

    override fun setEnabled(groupName: String, key: String, isEnabled: Boolean) {
        featureTogglesRepository.setEnabled(groupName, key, isEnabled)
    }

    /**
     * Padding here also runs when the group is empty or missing, so enabled defaults are returned
     * even then, unlike in getAllFeatures.
     */
    override fun getAllEnabledFeatureKeysFromGroup(groupName: String): List<String> {
        var features = getAllFeaturesFromGroup(groupName)
        when (groupName) {
            MULTIFORM_WITHDRAWAL_PAYMENT_SYSTEMS -> {
                features = features.addWithdrawFeature()
            }
            MULTIFORM_DEPOSIT_PAYMENT_SYSTEMS -> {
                features = features.addDepositFeature()
            }
        }
        return features.filter { it.isEnabled }
            .map { it.key }
    }

    /**
     * Keeps existing entries first and appends defaults whose key is absent; existing [a] with
     * defaults [a, b] gives [a, b], keeping the remote a. The isEmpty branch matches the loop's
     * result.
     */
    private fun List<RemoteConfigFeature>.addWithdrawFeature(): List<RemoteConfigFeature> {
        val result = mutableListOf<RemoteConfigFeature>()
        val existingKeys = this.map { it.key }
        result.addAll(this)

        if (this.isEmpty()) result.addAll(MultiformWithdrawPaymentSystem.multiformWithdrawPaymentSystem)
        else {
            MultiformWithdrawPaymentSystem.multiformWithdrawPaymentSystem.forEach { feature ->
                if (!existingKeys.contains(feature.key)) result.add(feature)
            }
        }

        return result
    }

    /**
     * Same merge, using the deposit default list.
     */
    private fun List<RemoteConfigFeature>.addDepositFeature(): List<RemoteConfigFeature> {
        val result = mutableListOf<RemoteConfigFeature>()
        val existingKeys = this.map { it.key }
        result.addAll(this)

        if (this.isEmpty()) result.addAll(MultiformWithdrawPaymentSystem.multiformDepositPaymentSystem)
        else {
            MultiformWithdrawPaymentSystem.multiformDepositPaymentSystem.forEach { feature ->
                if (!existingKeys.contains(feature.key)) result.add(feature)
            }
        }

        return result
    }

    /**
     * Fixed to false, with no remote or override lookup.
     */
    override fun getEnableTechAnalysisLogging(): Boolean = false
}
