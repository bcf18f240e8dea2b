/*
 * Returns the given fragment's ViewModelStore on each invocation, so view models created through
 * it are scoped to that fragment.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.selectType

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.viewModelStore

}
