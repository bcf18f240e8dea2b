/*
 * Kotlin DSL helpers for Epoxy: each creates a fresh item model, runs the initializer block on it,
 * then adds it to the ModelCollector.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.instruments

import com.airbnb.epoxy.ModelCollector

public inline fun ModelCollector.stockSubscriptionNeededItemView(modelInitializer: StockSubscriptionNeededItemViewModelBuilder.() -> Unit) {
    add(StockSubscriptionNeededItemViewModel_().apply(modelInitializer))
}

public inline fun ModelCollector.unlockStockTradingItemView(modelInitializer: UnlockStockTradingItemViewModelBuilder.() -> Unit) {
    add(UnlockStockTradingItemViewModel_().apply(modelInitializer))
}
