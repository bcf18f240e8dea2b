/*
 * DSL helper that builds an onboarding page model from the builder block and adds it to the
 * collector.
 */
package ru.alrevo.mobile.commons.ui.onboarding.view

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.onboardingPageView(modelInitializer: OnboardingPageViewModelBuilder.() -> Unit) {
    add(OnboardingPageViewModel_().apply(modelInitializer))
}
