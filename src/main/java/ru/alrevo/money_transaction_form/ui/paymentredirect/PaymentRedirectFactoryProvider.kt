/*
 * Supplies a new PaymentRedirectViewModelFactory each time it is invoked.
 */
package ru.alrevo.money_transaction_form.ui.paymentredirect

import androidx.lifecycle.ViewModelProvider

class PaymentRedirectFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = PaymentRedirectViewModelFactory()
}
