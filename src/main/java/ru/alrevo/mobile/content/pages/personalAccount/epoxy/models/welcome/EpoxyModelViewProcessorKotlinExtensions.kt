/*
 * Adds a welcome item model to an Epoxy model collector, configured by the caller's builder block.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.welcome

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.welcomeItemView(
    modelInitializer: WelcomeItemViewModelBuilder.() -> Unit
) {
    add(WelcomeItemViewModel_().apply(modelInitializer))
}
