/*
 * Returns the hosting activity's view model store, so view models are scoped to the activity;
 * requireActivity throws if the fragment is not attached.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class TradingMT5FragmentActivityViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
