/*
 * Carries what one onboarding page shows: image resource, title, subtitle, title placement and
 * buttons.
 */
package ru.alrevo.mobile.commons.ui.onboarding.view

import ru.alrevo.mobile.content.a_onboarding.Button

data class OnboardingPageViewProps(
    val imageRes: Int,
    val title: String,
    val subtitle: String,
    val isBottomTitle: Boolean,
    val buttons: List<Button>,
)
