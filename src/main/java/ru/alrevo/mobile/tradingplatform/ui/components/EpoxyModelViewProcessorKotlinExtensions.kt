/*
 * Epoxy DSL helpers that build a ChipButtonModel_ or TimeFrameItemViewModel_, run the caller's
 * initializer on it, then add it to the collector.
 */
package ru.alrevo.mobile.tradingplatform.ui.components

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.chipButton(modelInitializer: ChipButtonModelBuilder.() -> Unit) {
    add(ChipButtonModel_().apply(modelInitializer))
}

fun ModelCollector.timeFrameItemView(modelInitializer: TimeFrameItemViewModelBuilder.() -> Unit) {
    add(TimeFrameItemViewModel_().apply(modelInitializer))
}
