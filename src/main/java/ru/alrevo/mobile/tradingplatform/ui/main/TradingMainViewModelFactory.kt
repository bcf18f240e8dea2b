/*
 * Creates the view model by taking one from the fragment's trading flow component and casting it
 * to the requested type. The factory does not check modelClass.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent

private class TradingMainViewModelFactory(private val fragment: TradingMainFragment) :
	ViewModelProvider.Factory {
	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		return fragment.getTradingFlowComponent().tradingMainViewModel().get() as T
	}
}
