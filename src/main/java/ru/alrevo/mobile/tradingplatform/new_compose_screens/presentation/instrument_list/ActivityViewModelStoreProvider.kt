/*
 * Returns the host activity's ViewModelStore on each call, scoping ViewModels to the activity;
 * requireActivity throws if the fragment is not attached.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
