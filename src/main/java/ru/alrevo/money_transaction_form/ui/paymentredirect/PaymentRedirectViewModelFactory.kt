/*
 * Creates the view model by fetching it from ComponentHolder's money-transaction component;
 * modelClass is ignored and the result is cast to T.
 */
package ru.alrevo.money_transaction_form.ui.paymentredirect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.alrevo.ComponentHolder

class PaymentRedirectViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ComponentHolder.moneyTransactionComponent.paymentRedirectViewModel().get() as T
    }
}
