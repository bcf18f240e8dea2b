/*
 * Builds TradingAccountSubscriptionData from an account response. A null number becomes an empty
 * string and a null balance becomes 0.0. Currency and the two optional names are copied unchanged.
 */
@file:JvmName("TradingAccountSubscriptionDataKt")

package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions

import ru.alrevo.mobile.tradingplatform.network.response.TradingAccountsResponse

fun TradingAccountsResponse.Account.toTradingAccountSubscriptionData(): TradingAccountSubscriptionData = TradingAccountSubscriptionData(
    number = number ?: "",
    balance = balance ?: 0.0,
    currency = currency,
    platformType = platformType,
    accountTypeDisplayName = accountTypeDisplayName
)
