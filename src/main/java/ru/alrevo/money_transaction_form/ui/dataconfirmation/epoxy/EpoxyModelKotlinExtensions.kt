/*
 * Kotlin DSL helpers for building an Epoxy model list. Each one creates a fresh model of the
 * matching view, runs the caller's builder block on it, and adds it to the collector. Models
 * therefore appear in the order the helpers are called.
 */
package ru.alrevo.money_transaction_form.ui.dataconfirmation.epoxy

import com.airbnb.epoxy.ModelCollector

/**
 * The initializer runs before add, so the model is fully configured when it is handed to the
 * collector. Each call adds a new model, even with an identical block.
 */
inline fun ModelCollector.dataConfirmationItemView(modelInitializer: DataConfirmationItemViewModelBuilder.() -> Unit) {
    add(DataConfirmationItemViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.confirmButtonItemView(modelInitializer: ConfirmButtonItemViewModelBuilder.() -> Unit) {
    add(ConfirmButtonItemViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.dataConfirmationReadFieldView(modelInitializer: DataConfirmationReadFieldViewModelBuilder.() -> Unit) {
    add(DataConfirmationReadFieldViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.operationLabelItemView(modelInitializer: OperationLabelItemViewModelBuilder.() -> Unit) {
    add(OperationLabelItemViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.warningInfoItemView(modelInitializer: WarningInfoItemViewModelBuilder.() -> Unit) {
    add(WarningInfoItemViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.dataConfirmationSumItemView(modelInitializer: DataConfirmationSumItemViewModelBuilder.() -> Unit) {
    add(DataConfirmationSumItemViewModel_().apply(modelInitializer))
}
