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

class OnboardingConfigManager(
    private val appConfig: AppConfig
) {
    val isConfigRequired: Boolean = isFXTM(BuildConfig.FLAVOR) && !isForChina(BuildConfig.BUILD_TYPE)

    val configLiveData = MutableLiveData<base.Event<kotlin.Result<OnboardingData>>>()

    fun getConfiguredPages(): List<OnboardingPage> {
        val localePages = ArrayList<OnboardingPage>()
        var configName: String? = null
        configLiveData.value?.peekContent()?.getOrNull()?.let { onboardingData ->
            if (!onboardingData.configs.isNullOrEmpty()) {
                val onboardingConfig =
                    onboardingData.configs.firstOrNull { it.locale == appConfig.localeApp }
                onboardingConfig?.let {
                    localePages.addAll(it.pages)
                }
                configName = onboardingData.configName
            }
        }
        if (localePages.isEmpty()) {
            configName = "local_content"
        } else if (configName == null) {
            configName = ""
        }
        ATrack.track(
            TrackerEvent(
                "OnBoarding",
                "experiment_viewed",
                EPriority.MEDIUM
            ).withValues(
                mapOf(
                    "experiment_name" to "intro_screens_2022",
                    "variation_name" to configName
                )
            )
        )
        return localePages
    }
}
