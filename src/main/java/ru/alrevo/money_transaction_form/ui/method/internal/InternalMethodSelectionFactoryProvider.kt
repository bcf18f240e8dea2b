/*
 * Supplies a new InternalMethodSelectionModelFactory each time it is invoked, for use as a lazily
 * read factory source.
 */
package ru.alrevo.money_transaction_form.ui.method.internal

import androidx.lifecycle.ViewModelProvider

class InternalMethodSelectionFactoryProvider : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = InternalMethodSelectionModelFactory()
}
