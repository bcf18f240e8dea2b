/*
 * Builds the NavDirections used to leave the MT5 orders screen. Each companion function returns
 * one of three kinds: an action-only direction with no arguments, a private data class that puts
 * one id string into a Bundle, or a result delegated to OrdersMt5NavGraphDirections for closed
 * orders and deal history.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.alrevo.mobile.tradingplatform.OrdersMt5NavGraphDirections
import ru.alrevo.mobile.tradingplatform.R

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class OrdersMt5FragmentDirections private constructor() {
    private data class ActionOrdersMt5FragmentToOpenedPositionDetailsMainFragment(
        val positionId: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_OrdersMt5Fragment_to_openedPositionDetailsMainFragment

        /**
         * The getter makes a new Bundle on every read, so callers never share or change a stored
         * one.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                this.putString("positionId", this@ActionOrdersMt5FragmentToOpenedPositionDetailsMainFragment.positionId)
            }
    }

    private data class ActionOrdersMt5FragmentToPendingOrderDetailsFragment(
        val orderId: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_OrdersMt5Fragment_to_pendingOrderDetailsFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // The key "orderId" is fixed here. The destination gets nothing else that ties it
                // to this value.
                this.putString("orderId", this@ActionOrdersMt5FragmentToPendingOrderDetailsFragment.orderId)
            }
    }

    companion object {
        public fun actionOrdersMT5FragmentToActiveAccountDetailsMT5Fragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_OrdersMT5Fragment_to_activeAccountDetailsMT5Fragment)

        public fun actionOrdersMt5FragmentToOpenedPositionDetailsMainFragment(positionId: String):
                NavDirections = ActionOrdersMt5FragmentToOpenedPositionDetailsMainFragment(positionId)

        public fun actionOrdersMt5FragmentToPendingOrderDetailsFragment(orderId: String):
                NavDirections = ActionOrdersMt5FragmentToPendingOrderDetailsFragment(orderId)

        /**
         * Открыть детали закрытой сделки.
         */
        public fun actionOpenClosedOrderDetails(closedId: String, accountNumber: String? = null):
                NavDirections = OrdersMt5NavGraphDirections.actionOpenClosedOrderDetails(closedId, accountNumber)

        /**
         * dealId is a Long, unlike the String ids above. accountNumber defaults to null when it is
         * left out.
         */
        public fun actionOpenDealHistoryDetails(dealId: Long, accountNumber: String? = null):
                NavDirections = OrdersMt5NavGraphDirections.actionOpenDealHistoryDetails(dealId, accountNumber)
    }
}
