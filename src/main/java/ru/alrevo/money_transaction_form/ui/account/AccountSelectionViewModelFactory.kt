/*
 * ViewModelProvider factory that ignores the requested class and returns the account selection
 * view model supplied by the shared money transaction component.
 */
package ru.alrevo.money_transaction_form.ui.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.alrevo.ComponentHolder

class AccountSelectionViewModelFactory : ViewModelProvider.Factory {

    /**
     * The result is cast to T without checking modelClass, hence the suppressed warning.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ComponentHolder.moneyTransactionComponent.accountSelectionViewModel().get() as T
    }
}
