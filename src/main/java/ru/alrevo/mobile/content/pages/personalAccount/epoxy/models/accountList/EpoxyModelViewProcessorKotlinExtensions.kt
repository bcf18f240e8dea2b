/*
 * Kotlin DSL helpers for use inside an Epoxy buildModels block. Each helper makes a fresh
 * generated model for one account-list view, runs the caller's block on it through the builder
 * interface, and only then adds it to the collector. Because the model is added after the block,
 * the block has to set everything the model needs, such as its id. The functions are inline, so no
 * object is made for the block.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.accountList

import com.airbnb.epoxy.ModelCollector

/**
 * Adds one model for the active-account card, configured by the given block.
 */
public inline fun ModelCollector.activeAccountItemView(modelInitializer: ActiveAccountItemViewModelBuilder.() -> Unit) {
  val model = ActiveAccountItemViewModel_()
  model.modelInitializer()
  this.add(model)
}

public inline fun ModelCollector.emptyAccountsItemView(modelInitializer: EmptyAccountsItemViewModelBuilder.() -> Unit) {
  val model = EmptyAccountsItemViewModel_()
  model.modelInitializer()
  this.add(model)
}

public inline fun ModelCollector.filterItemView(modelInitializer: FilterItemViewModelBuilder.() -> Unit) {
  val model = FilterItemViewModel_()
  model.modelInitializer()
  this.add(model)
}

public inline fun ModelCollector.tradingAccountItemView(modelInitializer: TradingAccountItemViewModelBuilder.() -> Unit) {
  val model = TradingAccountItemViewModel_()
  model.modelInitializer()
  this.add(model)
}

/**
 * Same pattern as the other helpers, here for a transitory account row.
 */
public inline fun ModelCollector.transitoryAccountItemView(modelInitializer: TransitoryAccountItemViewModelBuilder.() -> Unit) {
  val model = TransitoryAccountItemViewModel_()
  model.modelInitializer()
  this.add(model)
}

public inline fun ModelCollector.transitoryHeaderItemView(modelInitializer: TransitoryHeaderItemViewModelBuilder.() -> Unit) {
  val model = TransitoryHeaderItemViewModel_()
  model.modelInitializer()
  this.add(model)
}
