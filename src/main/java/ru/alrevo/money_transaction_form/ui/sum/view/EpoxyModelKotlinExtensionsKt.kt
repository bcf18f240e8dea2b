/*
 * Epoxy DSL helper that builds a default sum item model and adds it.
 */
package ru.alrevo.money_transaction_form.ui.sum.view

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.defaultSumItem(modelInitializer: DefaultSumItemModelBuilder.() -> Unit) {
    add(DefaultSumItemModel_().apply(modelInitializer))
}
