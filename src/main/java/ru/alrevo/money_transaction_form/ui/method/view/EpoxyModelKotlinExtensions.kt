/*
 * Adds method-row and info-card Epoxy models to a collector, first applying the caller's lambda to
 * configure each new model.
 */
package ru.alrevo.money_transaction_form.ui.method.view

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.methodItemView(modelInitializer: MethodItemViewModelBuilder.() -> Unit) {
    add(MethodItemViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.infoCardView(modelInitializer: InfoCardViewModelBuilder.() -> Unit) {
    add(InfoCardViewModel_().apply(modelInitializer))
}
