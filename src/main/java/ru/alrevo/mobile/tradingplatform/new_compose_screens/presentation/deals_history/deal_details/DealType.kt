/*
 * Kinds of deal a ScreenState carries as its dealType, such as trade, balance or commission.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details

enum class DealType {
    TRADE_ORDER, BALANCE_ORDER, CREDIT, COMMISSION, OTHER
}
