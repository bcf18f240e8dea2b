/*
 * Lists the deal kinds that can be sent as the deals history type filter.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network

enum class DealType {
    BUY, SELL, BALANCE, OTHER
}
