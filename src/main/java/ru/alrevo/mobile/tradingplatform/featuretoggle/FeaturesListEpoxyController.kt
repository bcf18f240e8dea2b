/*
 * Turns a list of features into Epoxy rows. It builds one row per feature and, only when that
 * feature is enabled, one row per nested feature under it. All rows share one checked-click
 * listener. Nested rows carry groupKey so that the handler can tell them from top-level rows.
 */
package ru.alrevo.mobile.tradingplatform.featuretoggle

import com.airbnb.epoxy.TypedEpoxyController
import ru.alrevo.mobile.tradingplatform.featuretoggle.view.FeatureListItemView
import ru.alrevo.mobile.tradingplatform.featuretoggle.view.FeatureListItemViewModel_

class FeaturesListEpoxyController(
    private val itemCheckedClickListener: ((FeatureListItemView.Props) -> Unit)? = null
) : TypedEpoxyController<List<RemoteConfigFeature>>() {

    override fun buildModels(data: List<RemoteConfigFeature>?) {
        data?.onEach { feature ->
            buildFeatureListItemView(feature)
        }
    }

    private fun buildFeatureListItemView(feature: RemoteConfigFeature) {
        // The row id comes from the feature key, so keys must be unique within the list.
        FeatureListItemViewModel_()
            .id("feature_${feature.key}")
            .props(
                FeatureListItemView.Props(
                    key = feature.key,
                    isChecked = feature.isEnabled
                )
            )
            .checkedClickListener(itemCheckedClickListener)
            .addTo(this)

        // A disabled parent shows no child rows.
        if (!feature.isEnabled) return
        feature.nestedFeatures?.forEach { nestedFeature ->
            FeatureListItemViewModel_()
                .id("feature_${feature.key}_${nestedFeature.key}")
                .props(
                    FeatureListItemView.Props(
                        key = nestedFeature.key,
                        isChecked = nestedFeature.isEnabled,
                        groupKey = feature.key
                    )
                )
                .checkedClickListener(itemCheckedClickListener)
                .addTo(this)
        }
    }
}
