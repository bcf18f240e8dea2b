/*
 * Producer function that builds a new AccountSelectionViewModelFactory on every call.
 */
package ru.alrevo.money_transaction_form.ui.account

import androidx.lifecycle.ViewModelProvider

class AccountSelectionViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory = AccountSelectionViewModelFactory()
}
