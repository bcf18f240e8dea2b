/*
 * Treats an account as MT5 when platformType contains lowercase "mt5"; null gives false.
 */
@file:JvmName("TradingAccountsResponseKt")

package ru.alrevo.mobile.tradingplatform.network.response

fun TradingAccountsResponse.Account.isMt5(): Boolean =
    platformType?.contains("mt5") == true
