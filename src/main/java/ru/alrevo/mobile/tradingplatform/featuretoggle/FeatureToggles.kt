/*
 * Contract for reading and overriding feature flags, either standalone keys or keys nested inside
 * a named group; lookups return a nullable Boolean.
 */
package ru.alrevo.mobile.tradingplatform.featuretoggle

interface FeatureToggles {
    fun isFeatureEnabled(key: String): Boolean?
    fun isFeatureEnabled(groupName: String, key: String): Boolean?
    fun getAllFeatures(): List<RemoteConfigFeature>
    fun getAllEnabledFeatureKeysFromGroup(groupName: String): List<String>
    fun isFeatureGroupEnabled(groupName: String): Boolean?
    fun setEnabled(key: String, isEnabled: Boolean)
    fun setEnabled(groupName: String, key: String, isEnabled: Boolean)
    fun getEnableTechAnalysisLogging(): Boolean
}
