/*
 * Supplies the host activity's view model store, looked up anew on each invocation instead of
 * being captured at construction.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SecondActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws if the fragment is detached when invoked.
        return fragment.requireActivity().viewModelStore
    }
}
