/*
 * Keeps feature toggle flags by passing every read and write to FeatureTogglesPersistence. Grouped
 * toggles are turned into a single key by joining the group name and the feature key with an
 * underscore, so grouped and ungrouped calls share one key space.
 */
package ru.alrevo.mobile.tradingplatform.repository

import javax.inject.Inject

import ru.alrevo.mobile.tradingplatform.storage.featureToggles.FeatureTogglesPersistence

class FeatureTogglesRepositoryImpl @Inject constructor(
    private val featureTogglesPersistence: FeatureTogglesPersistence
) : FeatureTogglesRepository {

    override fun setEnabled(featureKey: String, isEnabled: Boolean) {
        featureTogglesPersistence.setEnabled(featureKey, isEnabled)
    }

    override fun setEnabled(groupName: String, featureKey: String, isEnabled: Boolean){
        featureTogglesPersistence.setEnabled(getLocalNestedFeatureKey(groupName, featureKey), isEnabled)
    }

    /**
     * The nullable result from persistence is returned unchanged, so callers must handle null
     * themselves.
     */
    override fun isEnabled(featureKey: String): Boolean? {
        return featureTogglesPersistence.isEnabled(featureKey)
    }

    override fun isEnabled(groupName: String, featureKey: String): Boolean? {
        return featureTogglesPersistence.isEnabled(getLocalNestedFeatureKey(groupName, featureKey))
    }

    /**
     * Example: group "chart" and key "grid" give the key "chart_grid", the same key a plain
     * setEnabled("chart_grid", ...) call would write.
     */
    private fun getLocalNestedFeatureKey(groupName: String, key: String) : String{
        return "${groupName}_${key}"
    }

}
