/*
 * Lets buildModels add a currency row with a builder block: the model is created, configured by
 * the block, then added to the collector.
 */
package ru.alrevo.money_transaction_form.ui.method.currency.view

import com.airbnb.epoxy.ModelCollector

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "RemoveExplicitTypeArguments", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
inline fun ModelCollector.currencyItemView(modelInitializer: CurrencyItemViewModelBuilder.() -> Unit) {
    add(CurrencyItemViewModel_().apply(modelInitializer))
}
