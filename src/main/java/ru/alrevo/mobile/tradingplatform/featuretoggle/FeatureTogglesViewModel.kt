/*
 * Backs a feature-toggle screen: it loads every remote-config feature once, publishes a list
 * through a BehaviorRelay, and lets the user filter by key and flip toggles. Flipping a toggle
 * mutates the shared RemoteConfigFeature objects in place, writes the new state to FeatureToggles,
 * and re-emits the current list so observers redraw.
 */
package ru.alrevo.mobile.tradingplatform.featuretoggle

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import javax.inject.Inject

class FeatureTogglesViewModel @Inject constructor(
    private val featureToggles: FeatureToggles
) : ViewModel() {

    val features: BehaviorRelay<List<RemoteConfigFeature>> = BehaviorRelay.createDefault(listOf())
    /**
     * Unfiltered source list, filled only in init; filtering always starts from it.
     */
    private val allFeatures = mutableListOf<RemoteConfigFeature>()

    init {
        allFeatures.addAll(featureToggles.getAllFeatures())
        features.accept(allFeatures)
    }

    fun filterFeatureToggles(query: String) {
        if (query.isNotEmpty()) {
            val filteredList = allFeatures.filter { feature ->
                val isContainFeature = feature.key.contains(query, ignoreCase = true)
                // Nested keys match case-sensitively, unlike the parent key: for example, query
                // "PAY" matches a parent "pay_way" but not a nested "pay_way".
                val isContainSubFeature = feature.nestedFeatures?.any { it.key.contains(query) }
                isContainFeature || (isContainSubFeature ?: false)
            }
            features.accept(filteredList)
        } else {
            // An empty query restores the full list.
            features.accept(allFeatures)
        }
    }

    fun onFeatureItemChecked(groupKey: String?, key: String) {
        if (groupKey == null) {
            // The search runs on the last emitted list, which may be filtered, so only visible
            // features can be toggled.
            features.value?.firstOrNull { it.key == key }?.let { feature ->
                feature.isEnabled = !feature.isEnabled
                featureToggles.setEnabled(key = key, isEnabled = feature.isEnabled)
                // A parent's new state is pushed to every child and saved under groupName equal to
                // the parent key.
                feature.nestedFeatures?.forEach { nestedFeature ->
                    nestedFeature.isEnabled = feature.isEnabled
                    featureToggles.setEnabled(groupName = key, key = nestedFeature.key, isEnabled = feature.isEnabled)
                }

                // Re-emits the same list, whose items were already changed in place.
                features.accept(features.value ?: listOf())
            }
        } else {
            // groupKey names the parent row; the child is looked up by key among the nested
            // features of the parents with that key.
            features.value?.filter { it.key == groupKey }
                ?.flatMap { it.nestedFeatures ?: listOf() }
                ?.firstOrNull { it.key == key }?.let {

                    it.isEnabled = !it.isEnabled
                    featureToggles.setEnabled(groupName = groupKey, key = key, isEnabled = it.isEnabled)

                    features.accept(features.value ?: listOf())
                }
        }
    }
}
