/*
 * Creates view models by fetching one from the money transaction component held in
 * ComponentHolder.
 */
package ru.alrevo.money_transaction_form.ui.method.external

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.alrevo.ComponentHolder

internal class ExternalMethodSelectionViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, and the unchecked cast leaves any type mismatch to surface at the
        // caller.
        @Suppress("UNCHECKED_CAST") return ComponentHolder
            .moneyTransactionComponent
            .externalMethodSelectionViewModel().get() as T
    }
}
