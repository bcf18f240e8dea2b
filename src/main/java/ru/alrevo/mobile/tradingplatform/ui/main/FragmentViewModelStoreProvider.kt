/*
 * Supplies the given fragment's ViewModelStore, reading it anew on each call rather than once at
 * construction.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class FragmentViewModelStoreProvider(
	private val fragment: Fragment
) : () -> ViewModelStore {
	override fun invoke() = fragment.viewModelStore
}
