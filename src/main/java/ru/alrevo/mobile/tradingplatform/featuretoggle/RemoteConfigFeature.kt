/*
 * A named feature with a mutable on/off state and optional child features.
 */
package ru.alrevo.mobile.tradingplatform.featuretoggle

data class RemoteConfigFeature(
    val key: String,
    var isEnabled: Boolean,
    var nestedFeatures: List<RemoteConfigFeature>? = null
)
