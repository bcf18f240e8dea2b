/*
 * Holds one trading account's number, balance and currency, plus an optional platform type and
 * display name, as a java.io.Serializable value.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions

import java.io.Serializable

data class TradingAccountSubscriptionData(
    val number: String,
    val balance: Double,
    val currency: String,
    val platformType: String? = null,
    val accountTypeDisplayName: String? = null,
) : Serializable
