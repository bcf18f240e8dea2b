/*
 * Epoxy-generated DSL helpers for the four row views in this package, called inside a
 * model-building block.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.common

import com.airbnb.epoxy.ModelCollector

// Automatically generated file. DO NOT MODIFY

inline fun ModelCollector.additionalActionItemView(modelInitializer: AdditionalActionItemViewModelBuilder.() -> Unit) {
  // Each call builds a fresh model, runs the caller's block on it to set props, then adds it to
  // the collector.
  add(AdditionalActionItemViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.dividerItemView(modelInitializer: DividerItemViewModelBuilder.() -> Unit) {
  add(DividerItemViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.errorItemView(modelInitializer: ErrorItemViewModelBuilder.() -> Unit) {
  add(ErrorItemViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.loadingItemView(modelInitializer: LoadingItemViewModelBuilder.() -> Unit) {
  add(LoadingItemViewModel_().apply(modelInitializer))
}
