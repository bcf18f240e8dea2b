/*
 * Returns the fragment's own view-model store, so models resolved through it are scoped to this
 * fragment rather than its activity.
 */
package ru.alrevo.money_transaction_form.ui.method.internal

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class InternalMethodSelectionViewStore(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.viewModelStore
    }
}
