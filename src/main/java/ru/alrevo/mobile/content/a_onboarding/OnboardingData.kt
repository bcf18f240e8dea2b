/*
 * Gson model of an onboarding config: a name read from config_name and its configs list.
 */
package ru.alrevo.mobile.content.a_onboarding

import com.google.gson.annotations.SerializedName

data class OnboardingData(
    @SerializedName("config_name") val configName: String,
    val configs: List<Config>
)
