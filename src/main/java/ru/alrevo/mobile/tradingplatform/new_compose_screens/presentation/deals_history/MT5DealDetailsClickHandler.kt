/*
 * Click callback bound to one MT5 deal. It opens the deal history details screen by passing the
 * deal id through the fragment's navigation controller.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import androidx.navigation.fragment.findNavController
import ru.alrevo.mobile.tradingplatform.OrdersMt5NavGraphDirections

class MT5DealDetailsClickHandler(private val fragment: DealsHistoryFragment, private val deal: MT5DealModel) : () -> Unit {

    override fun invoke() {
        fragment.findNavController().navigate(
            OrdersMt5NavGraphDirections.actionOpenDealHistoryDetails(
                deal.dealId
            )
        )
    }
}
