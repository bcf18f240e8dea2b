/*
 * String keys and values for reporting that an experiment was viewed, its experiment and variation
 * names, and the enabled features.
 */
package ru.alrevo.mobile.content.pages.personalAccount.analytics

object ExperimentEvent {
    const val EXPERIMENT_VIEWED = "experiment_viewed"
    const val EXPERIMENT_NAME = "experiment_name"
    const val VARIATION_NAME = "variation_name"
    const val FEATURE_ENABLED_ATTR = "app_features_enabled"
    const val INTRO_SCREENS_EXPERIMENT = "intro_screens_2022"
}
