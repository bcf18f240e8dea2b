/*
 * Supplies the fragment's own view model store, so view models stored there are scoped to that
 * fragment.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.openAccountDetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class OpenAccountDetailFragmentViewModelStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke() = fragment.viewModelStore
}
