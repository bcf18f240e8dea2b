/*
 * Builds a new ExternalMethodSelectionViewModelFactory on each call, for places expecting a
 * factory-producer function.
 */
package ru.alrevo.money_transaction_form.ui.method.external

import androidx.lifecycle.ViewModelProvider

internal class ExternalMethodSelectionFactoryProvider :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ExternalMethodSelectionViewModelFactory()
}
