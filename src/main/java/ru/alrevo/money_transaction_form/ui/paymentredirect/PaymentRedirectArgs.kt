/*
 * Returns the fragment's argument bundle, throwing IllegalStateException that names the fragment
 * when the arguments are null.
 */
package ru.alrevo.money_transaction_form.ui.paymentredirect

import android.os.Bundle

import androidx.fragment.app.Fragment

class PaymentRedirectArgs(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        return checkNotNull(fragment.arguments) { "Fragment $fragment has null arguments" }
    }
}
