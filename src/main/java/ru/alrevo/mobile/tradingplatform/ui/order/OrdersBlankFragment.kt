/*
 * Shows a placeholder orders screen that immediately forwards to the orders navigation graph once
 * its view model decides the stored trading account type qualifies. initScreen asks the view model
 * to decide, and the view model emits a one-shot Event. bindObservers wipes any stored event
 * before subscribing, then navigates when the event arrives.
 */
package ru.alrevo.mobile.tradingplatform.ui.order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import base.EventObserver
import ru.alrevo.common.extensions.navigateSafe
import ru.alrevo.mobile.tradingplatform.databinding.FragmentOrdersBlankBinding
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent

class OrdersBlankFragment : BaseFragment<FragmentOrdersBlankBinding>() {
    override val viewModel: OrdersBlankViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory ignores modelClass and returns the view model supplied by the
                // trading-flow DI component, so the unchecked cast holds only while this factory
                // serves OrdersBlankViewModel alone.
                return getTradingFlowComponent().ordersBlankViewModel().get() as T
            }
        }
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentOrdersBlankBinding.inflate(inflater, container, false)

    override fun initScreen() {
        viewModel.init()
    }

    override fun setupViews() {}

    override fun bindObservers() {
        // Clearing before observing stops a new observer from receiving an already stored event on
        // subscription. A value still pending from init's postValue is delivered afterwards
        // anyway.
        viewModel.clearLastState()
        viewModel.navigateToMT5TradingEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                // The destination is an argument-less action into the orders nav graph.
                findNavController().navigateSafe(
                    OrdersBlankFragmentDirections.actionOrdersBlankFragmentToOrdersNavGraph()
                )
            }
        )
    }
}
