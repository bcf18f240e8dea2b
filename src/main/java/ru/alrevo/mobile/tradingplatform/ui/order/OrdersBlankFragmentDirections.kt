/*
 * Builds the NavDirections used to leave the blank orders screen. A private data class carries an
 * optional message argument, and the companion exposes factories for each action. Two of the
 * factories simply forward to OrdersNavGraphDirections, which builds the order detail actions.
 */
package ru.alrevo.mobile.tradingplatform.ui.order

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.alrevo.mobile.tradingplatform.OrdersNavGraphDirections
import ru.alrevo.mobile.tradingplatform.R

class OrdersBlankFragmentDirections private constructor() {
    private data class ActionOrdersBlankFragmentToOrdersMainFragment(
        val message: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_OrdersBlankFragment_to_OrdersMainFragment

        /**
         * A new Bundle is built on every access, and the "message" key is written even when the
         * value is null.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("message", this.message)
            return result
        }
    }

    companion object {
        fun actionOrdersBlankFragmentToOrdersMainFragment(
            message: String? = null
        ): NavDirections =
            ActionOrdersBlankFragmentToOrdersMainFragment(message)

        /**
         * ActionOnlyNavDirections carries no arguments, so only the action id reaches the
         * navigation controller.
         */
        fun actionOrdersBlankFragmentToOrdersNavGraph(): NavDirections =
            ActionOnlyNavDirections(R.id.action_OrdersBlankFragment_to_orders_nav_graph)

        /**
         * Only closedId is required; accountId and closedTimestamp default to null and are handed
         * unchanged to the nav graph's directions.
         */
        fun actionOpenClosedOrderDetails(
            closedId: String,
            accountId: String? = null,
            closedTimestamp: String? = null
        ): NavDirections =
            OrdersNavGraphDirections.actionOpenClosedOrderDetails(
                closedId,
                accountId,
                closedTimestamp
            )

        fun actionOpenOpenOrderDetails(orderId: String): NavDirections =
            OrdersNavGraphDirections.actionOpenOpenOrderDetails(orderId)
    }
}
