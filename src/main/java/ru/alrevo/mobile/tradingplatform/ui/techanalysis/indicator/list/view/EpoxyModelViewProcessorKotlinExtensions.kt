/*
 * Lets Epoxy model-building code add each list view model through a builder lambda: every function
 * creates a new model, applies the initializer to it, then adds it to the collector.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.view

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.indicatorGroupView(modelInitializer: IndicatorGroupViewModelBuilder.() -> Unit) {
    add(IndicatorGroupViewModel_().apply(modelInitializer))
}

fun ModelCollector.indicatorListItemView(modelInitializer: IndicatorListItemViewModelBuilder.() -> Unit) {
    add(IndicatorListItemViewModel_().apply(modelInitializer))
}

fun ModelCollector.indicatorSingleItemGroupView(modelInitializer: IndicatorSingleItemGroupViewModelBuilder.() -> Unit) {
    add(IndicatorSingleItemGroupViewModel_().apply(modelInitializer))
}
