/*
 * Epoxy DSL helpers, one per account view. Each creates a new model, lets the caller's builder
 * lambda configure it through apply, and only then adds it to the collector, so the model is fully
 * configured before it is collected.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.view

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.accountChangePanelView(modelInitializer: AccountChangePanelViewModelBuilder.() -> Unit) {
    add(AccountChangePanelViewModel_().apply { modelInitializer() })
}

fun ModelCollector.accountFundsDetailsItemView(modelInitializer: AccountFundsDetailsItemViewModelBuilder.() -> Unit) {
    add(AccountFundsDetailsItemViewModel_().apply { modelInitializer() })
}

fun ModelCollector.accountFundsView(modelInitializer: AccountFundsViewModelBuilder.() -> Unit) {
    add(AccountFundsViewModel_().apply { modelInitializer() })
}

fun ModelCollector.accountLeverageView(modelInitializer: AccountLeverageViewModelBuilder.() -> Unit) {
    add(AccountLeverageViewModel_().apply { modelInitializer() })
}
