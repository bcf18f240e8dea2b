/*
 * Returns the fragment's own view-model store, so models resolved through it are scoped to this
 * fragment.
 */
package ru.alrevo.money_transaction_form.ui.paymentredirect

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class PaymentRedirectViewStore(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.viewModelStore
    }
}
