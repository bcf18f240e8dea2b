/*
 * Adds builder-style helpers for four order list views. Each one creates that view's generated
 * model, runs the caller's initializer on it, and adds it to the collector, so buildModels code
 * can declare rows in a block.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.view

import com.airbnb.epoxy.ModelCollector

/**
 * The initializer runs before add, so ids and props must be set inside the block.
 */
fun ModelCollector.tradingToolsItemView(modelInitializer: TradingToolsItemViewModelBuilder.() -> Unit) {
    add(TradingToolsItemViewModel_().apply(modelInitializer))
}

fun ModelCollector.listItem4x4View(modelInitializer: ListItem4x4ViewModelBuilder.() -> Unit) {
    add(ListItem4x4ViewModel_().apply(modelInitializer))
}

fun ModelCollector.listItem1x2View(modelInitializer: ListItem1x2ViewModelBuilder.() -> Unit) {
    add(ListItem1x2ViewModel_().apply(modelInitializer))
}

fun ModelCollector.listItemHeaderView(modelInitializer: ListItemHeaderViewModelBuilder.() -> Unit) {
    add(ListItemHeaderViewModel_().apply(modelInitializer))
}
