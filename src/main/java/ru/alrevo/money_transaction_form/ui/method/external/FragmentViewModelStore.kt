/*
 * Supplies the fragment's own view model store on demand, scoping view models to that fragment.
 */
package ru.alrevo.money_transaction_form.ui.method.external

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class FragmentViewModelStore(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.viewModelStore
}
