/*
 * Returns the wrapped fragment's own ViewModelStore, so view models created through it are cleared
 * with that fragment.
 */
package ru.alrevo.mobile.presentation.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ProfileFragmentViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.viewModelStore
    }
}
