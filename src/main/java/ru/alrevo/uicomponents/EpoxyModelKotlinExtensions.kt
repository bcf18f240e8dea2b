/*
 * Lets Epoxy model building code add a divider model set up by the given initializer.
 */
package ru.alrevo.uicomponents

import com.airbnb.epoxy.ModelCollector

/** Обвязка для удобного рисования */
fun ModelCollector.dividerView(
    modelInitializer: DividerViewModelBuilder.() -> Unit
) {
  add(DividerViewModel_().apply(modelInitializer))
}
