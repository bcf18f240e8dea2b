/*
 * Immutable holder for account summary values kept as strings, with separate Boolean flags that
 * mark demo and PAMM accounts.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

data class AccountDetails(
    val typeIsDemo: String,
    val accName: String,
    val accNumber: String,
    val leverage: String,
    val equity: String,
    val profit: String,
    val inTrades: String,
    val availableFunds: String,
    val marginLevel: String,
    val isDemo: Boolean,
    val isPamm: Boolean,
)
