/*
 * Holds one MT4 history row for display, with the date, time and amount already kept as text.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details.DealType
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details.OrderType
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details.ValueSign

/**
 * The amount is a String, and its sign is kept apart in valueSign, so callers pass the sign
 * separately.
 */
data class MT4HistoryModel(
    val orderId: Long,
    val dealType: DealType,
    val orderType: OrderType = OrderType.BUY,
    val symbol: String = "",
    val description: String,
    val date: String,
    val time: String,
    val value: String,
    val valueSign: ValueSign,
)
