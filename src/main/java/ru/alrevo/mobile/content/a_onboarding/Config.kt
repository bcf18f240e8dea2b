/*
 * Groups the onboarding pages shown for one locale.
 */
package ru.alrevo.mobile.content.a_onboarding

data class Config(
    val locale: String,
    val pages: List<OnboardingPage>,
)
