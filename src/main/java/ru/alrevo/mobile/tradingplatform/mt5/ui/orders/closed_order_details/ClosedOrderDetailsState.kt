/*
 * Screen state for closed-order details; loading is the default until order properties arrive.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.closed_order_details

import ru.alrevo.mobile.tradingplatform.ui.order.closed.details.entity.OrderInformationProps

data class ClosedOrderDetailsState(
    val isLoading: Boolean = true,

    val orderProps: OrderInformationProps? = null,
    val isAccountAuthSuccess: Boolean = true
)
