/*
 * Builder-style helpers that create a generated Epoxy model, run the caller's block on it, and add
 * it to the collector.
 */
package ru.alrevo.money_transaction_form.ui.component

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.chipButton(modelInitializer: ChipButtonModelBuilder.() -> Unit) {
    add(ChipButtonModel_().apply { modelInitializer() })
}

inline fun ModelCollector.spacerView(modelInitializer: SpacerViewModelBuilder.() -> Unit) {
    add(SpacerViewModel_().apply { modelInitializer() })
}
