/*
 * Producer function that builds a new BankTransferViewModelFactory on every call.
 */
package ru.alrevo.money_transaction_form.ui.bank_transfer_details

import androidx.lifecycle.ViewModelProvider

class BankTransferViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory = BankTransferViewModelFactory()
}
