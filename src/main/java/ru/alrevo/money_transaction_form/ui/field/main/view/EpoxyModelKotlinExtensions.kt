/*
 * Provides a DSL helper that lets an Epoxy controller build and add an additional field row model
 * inline.
 */
package ru.alrevo.money_transaction_form.ui.field.main.view

import com.airbnb.epoxy.ModelCollector

/**
 * The initializer runs before add, so the id and props are already set when the model is
 * collected.
 */
inline fun ModelCollector.additionalFieldView(modelInitializer: AdditionalFieldViewModelBuilder.() -> Unit) {
    val model = AdditionalFieldViewModel_()
    model.modelInitializer()
    add(model)
}
