/*
 * Supplies the trading tab's start screen, which shows nothing itself because setupViews is empty.
 * The trading flow component builds its view model through a hand-written factory, and initScreen
 * starts it. bindObservers clears any kept state and then listens for the event that moves into
 * the trading nav graph; this listening is tied to the view lifecycle, so each new view subscribes
 * again.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import base.EventObserver
import ru.alrevo.common.extensions.navigateSafe
import ru.alrevo.mobile.tradingplatform.databinding.FragmentTradingBlankBinding
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent

/**
 * Start of the trading tab: once a trading account type is known it opens the trading screens.
 */
class TradingBlankFragment : BaseFragment<FragmentTradingBlankBinding>() {
    /**
     * The factory ignores modelClass and returns whatever tradingBlankViewModel().get() yields.
     * viewModels keeps that instance in the fragment's ViewModelStore, so the factory runs again
     * only after the store is cleared.
     */
    override val viewModel: TradingBlankViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast is unchecked and holds only because this lazy asks for
                // TradingBlankViewModel.
                return getTradingFlowComponent().tradingBlankViewModel().get() as T
            }
        }
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentTradingBlankBinding.inflate(inflater, container, false)

    override fun initScreen() {
        viewModel.init()
    }

    override fun setupViews() {}

    override fun bindObservers() {
        // A value kept from an earlier view must not navigate again.
        viewModel.clearLastState()
        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, so a
        // recreated view never leaves a second, stale observer behind.
        viewModel.navigateToMT5TradingEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                findNavController().navigateSafe(
                    TradingBlankFragmentDirections.actionTradingBlankFragmentToTradingNavGraph()
                )
            }
        )
    }
}
