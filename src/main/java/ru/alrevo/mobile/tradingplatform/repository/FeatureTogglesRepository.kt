/*
 * Reads and writes feature flags, with or without a group name; isEnabled returns a nullable
 * Boolean that callers must handle.
 */
package ru.alrevo.mobile.tradingplatform.repository

interface FeatureTogglesRepository {

    fun isEnabled(groupName: String, featureKey: String): Boolean?

    fun isEnabled(featureKey: String): Boolean?

    fun setEnabled(groupName: String, featureKey: String, isEnabled: Boolean)

    fun setEnabled(featureKey: String, isEnabled: Boolean)
}
