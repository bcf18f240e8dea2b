/*
 * Picks the onboarding pages for the app's current locale from the result held in configLiveData,
 * which callers fill. It then tracks an experiment-viewed event naming the config variation used.
 * isConfigRequired is true only for FXTM flavors whose build type is not the China one.
 */
package ru.alrevo.mobile.content.a_onboarding

import androidx.lifecycle.MutableLiveData

import base.Event

import ru.alrevo.AppConfig
import ru.alrevo.BuildConfig
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.utils.isFXTM
import ru.alrevo.common.utils.isForChina
import ru.alrevo.mobile.commons.ui.onboarding.view.OnBoardingEvent
import ru.alrevo.mobile.content.pages.personalAccount.analytics.ExperimentEvent

class OnboardingConfigManager(
    private val appConfig: AppConfig
) {
    val isConfigRequired: Boolean = isFXTM(BuildConfig.FLAVOR) && !isForChina(BuildConfig.BUILD_TYPE)

    val configLiveData = MutableLiveData<base.Event<kotlin.Result<OnboardingData>>>()

    fun getConfiguredPages(): List<OnboardingPage> {
        val localePages = ArrayList<OnboardingPage>()
        var configName: String? = null
        // A missing or failed result, a null or empty config list, or no config for the locale all
        // leave localePages empty.
        configLiveData.value?.peekContent()?.getOrNull()?.let { onboardingData ->
            if (!onboardingData.configs.isNullOrEmpty()) {
                val onboardingConfig =
                    onboardingData.configs.firstOrNull { it.locale == appConfig.localeApp }
                onboardingConfig?.let {
                    localePages.addAll(it.pages)
                }
                // The config name is stored whenever configs exist, even if no locale matched. The
                // empty-pages check below then overrides it.
                configName = onboardingData.configName
            }
        }
        // Example: when no config matches the locale, the list is empty and the variation reported
        // is "local_content". When pages are found but configName is null, the variation reported
        // is an empty string.
        if (localePages.isEmpty()) {
            configName = "local_content"
        } else if (configName == null) {
            configName = ""
        }
        ATrack.track(
            TrackerEvent(
                OnBoardingEvent.CATEGORY,
                ExperimentEvent.EXPERIMENT_VIEWED,
                EPriority.MEDIUM
            ).withValues(
                mapOf(
                    ExperimentEvent.EXPERIMENT_NAME to ExperimentEvent.INTRO_SCREENS_EXPERIMENT,
                    ExperimentEvent.VARIATION_NAME to configName
                )
            )
        )
        return localePages
    }
}
