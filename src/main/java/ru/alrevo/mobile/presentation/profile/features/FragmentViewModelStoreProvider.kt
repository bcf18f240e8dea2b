/*
 * Supplies the given fragment's ViewModelStore, reading the property at each call rather than at
 * construction.
 */
package ru.alrevo.mobile.presentation.profile.features

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.viewModelStore
    }
}
