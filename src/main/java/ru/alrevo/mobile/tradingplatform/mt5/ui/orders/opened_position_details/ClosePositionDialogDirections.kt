/*
 * Supplies the navigation actions available from the close-position dialog. Each one delegates to
 * OrdersMt5NavGraphDirections, so it resolves to a graph-level action, and accountNumber defaults
 * to null when omitted.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details

import androidx.navigation.NavDirections
import ru.alrevo.mobile.tradingplatform.OrdersMt5NavGraphDirections

/**
 * The private constructor means this class is only used through its companion functions.
 */
class ClosePositionDialogDirections private constructor() { 
    companion object { 
        fun actionOpenClosedOrderDetails(closedId: String, accountNumber: String? = null):
            NavDirections =
            OrdersMt5NavGraphDirections.actionOpenClosedOrderDetails(closedId, accountNumber)
        fun actionOpenDealHistoryDetails(id: Long, accountNumber: String? = null): NavDirections =
            OrdersMt5NavGraphDirections.actionOpenDealHistoryDetails(id, accountNumber)
    }
}
