/*
 * Kotlin DSL helpers for adding the instrument group, list item and list title view models to any
 * Epoxy ModelCollector.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.view

import com.airbnb.epoxy.ModelCollector

/**
 * Each helper creates a fresh model, runs the caller's builder block on it, then adds it.
 */
public fun ModelCollector.instrumentGroupView(
  modelInitializer: InstrumentGroupViewModelBuilder.() -> Unit
): Unit {
  val builder = InstrumentGroupViewModel_()
  builder.modelInitializer()
  add(builder)
}


public fun ModelCollector.instrumentListItemView(
  modelInitializer: InstrumentListItemViewModelBuilder.() -> Unit
): Unit {
  val builder = InstrumentListItemViewModel_()
  builder.modelInitializer()
  add(builder)
}


public fun ModelCollector.instrumentListTitleView(
  modelInitializer: InstrumentListTitleViewModelBuilder.() -> Unit
): Unit {
  val builder = InstrumentListTitleViewModel_()
  builder.modelInitializer()
  add(builder)
}
