/*
 * Supplies the host activity's view model store whenever invoked.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws if the fragment is not attached yet.
        return fragment.requireActivity().viewModelStore
    }
}
