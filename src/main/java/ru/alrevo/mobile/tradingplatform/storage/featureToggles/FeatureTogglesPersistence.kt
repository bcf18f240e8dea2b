/*
 * Contract for reading and writing a boolean flag for each feature key.
 */
package ru.alrevo.mobile.tradingplatform.storage.featureToggles

interface FeatureTogglesPersistence{

    fun setEnabled(featureKey: String, isEnabled: Boolean)

    fun isEnabled(featureKey: String): Boolean?
}
