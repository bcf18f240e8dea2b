/*
 * Supplies the host activity's default view model factory, read when invoked.
 */
package ru.alrevo.money_transaction_form.ui.method.external

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelsFactory(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    /**
     * Invoked with the fragment detached, requireActivity throws.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
