/*
 * Gives BaseFragment the inflation function for this screen's view binding: the generated
 * FragmentTradingMainBinding.inflate, which takes an inflater, an optional parent and an attach
 * flag.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.alrevo.mobile.tradingplatform.databinding.FragmentTradingMainBinding
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseFragment

internal class TradingMainFragmentConfig : BaseFragment.Config<FragmentTradingMainBinding> {
	override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTradingMainBinding =
		FragmentTradingMainBinding::inflate
}
