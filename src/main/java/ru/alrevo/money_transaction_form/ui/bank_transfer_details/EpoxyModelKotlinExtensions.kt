package ru.alrevo.money_transaction_form.ui.bank_transfer_details

import com.airbnb.epoxy.ModelCollector

// Kotlin extensions for easier use of Epoxy models
fun ModelCollector.messengerItemView(modelInitializer: MessengerItemViewModelBuilder.() -> Unit) {
  // Applies the builder block first and then adds the configured model to the collector.
  add(MessengerItemViewModel_().apply(modelInitializer))
}
