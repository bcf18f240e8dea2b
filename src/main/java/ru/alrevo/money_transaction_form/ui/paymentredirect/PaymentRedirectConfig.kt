/*
 * Tells BaseFragment how to inflate the payment redirect view binding.
 */
package ru.alrevo.money_transaction_form.ui.paymentredirect

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.alrevo.accountComponent.databinding.FgPaymentRedirectBinding
import ru.alrevo.money_transaction_form.uicore.BaseFragment

class PaymentRedirectConfig : BaseFragment.Config<FgPaymentRedirectBinding> {
    /**
     * The function reference matches inflate(inflater, parent, attachToParent), so BaseFragment
     * can build the binding without knowing its type.
     */
    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FgPaymentRedirectBinding =
        FgPaymentRedirectBinding::inflate
}
