/*
 * Direction of a trade shown in deal details: buy or sell.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details

enum class OrderType {
    BUY,
    SELL
}
