/*
 * Adds Epoxy DSL helpers to ModelCollector for the divider, primary button, progress bar and
 * spacer views. Each helper creates a new model and runs the caller's builder lambda on it through
 * apply, so the model is fully set up before the collector receives it.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.view

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.dividerView(modelInitializer: DividerViewModelBuilder.() -> Unit) {
    add(DividerViewModel_().apply(modelInitializer))
}

fun ModelCollector.primaryButtonItemView(modelInitializer: PrimaryButtonItemViewModelBuilder.() -> Unit) {
    add(PrimaryButtonItemViewModel_().apply(modelInitializer))
}

fun ModelCollector.progressBarItemView(modelInitializer: ProgressBarItemViewModelBuilder.() -> Unit) {
    add(ProgressBarItemViewModel_().apply(modelInitializer))
}

fun ModelCollector.spacerView(modelInitializer: SpacerViewModelBuilder.() -> Unit) {
    add(SpacerViewModel_().apply(modelInitializer))
}
