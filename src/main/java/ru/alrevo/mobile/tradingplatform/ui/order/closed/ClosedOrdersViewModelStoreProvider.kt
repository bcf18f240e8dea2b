/*
 * Exposes a fragment's own ViewModelStore as a no-argument function, reading it again on each
 * call.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.closed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ClosedOrdersViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.viewModelStore
}
