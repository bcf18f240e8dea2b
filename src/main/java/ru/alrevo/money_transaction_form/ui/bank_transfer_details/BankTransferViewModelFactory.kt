/*
 * ViewModelProvider factory that ignores the requested class and returns the bank transfer details
 * view model supplied by the shared money transaction component.
 */
package ru.alrevo.money_transaction_form.ui.bank_transfer_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.alrevo.ComponentHolder

class BankTransferViewModelFactory : ViewModelProvider.Factory {

    /**
     * The result is cast to T without checking modelClass, hence the suppressed warning.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ComponentHolder.moneyTransactionComponent.bankTransferDetailsViewModel().get() as T
}
