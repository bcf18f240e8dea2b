/*
 * Supplies view-model creation extras, preferring the given producer over the activity defaults.
 */
package ru.alrevo.money_transaction_form.ui.method.internal

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class InternalMethodSelectionActivityExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer or a null result falls back to the activity's default extras;
        // requireActivity throws when the fragment is detached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
