/*
 * Provides the generated FragmentOrdersClosedBinding inflate function as the inflater that
 * BaseFragment.Config requires for the closed-orders screen.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.closed

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.alrevo.mobile.tradingplatform.databinding.FragmentOrdersClosedBinding
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseFragment

class ClosedOrdersConfig : BaseFragment.Config<FragmentOrdersClosedBinding> {

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOrdersClosedBinding =
        FragmentOrdersClosedBinding::inflate
}
