/*
 * Adds an InstrumentToolbarItemView Epoxy model, configured by the given builder block, to this
 * collector.
 */
package ru.alrevo.mobile.tradingplatform.ui.main.view

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.instrumentToolbarItemView(modelInitializer: InstrumentToolbarItemViewModelBuilder.() -> Unit) {
    add(InstrumentToolbarItemViewModel_().apply(modelInitializer))
}
