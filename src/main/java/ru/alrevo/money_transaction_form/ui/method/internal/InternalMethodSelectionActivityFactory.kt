/*
 * Returns the host activity's default view-model factory, read on each call; requireActivity
 * throws if the fragment is not attached.
 */
package ru.alrevo.money_transaction_form.ui.method.internal

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class InternalMethodSelectionActivityFactory(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
