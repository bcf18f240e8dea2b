/*
 * Immutable snapshot of one account's balance, credit, equity, margin and free-margin figures.
 */
package ru.alrevo.mobile.tradingplatform.storage.entity

data class AccountFunds(
    val id: String,
    val balance: Double,
    val credit: Float,
    val equity: Double,
    val freeMargin: Double,
    val margin: Float,
    val currencyCode: String,
)
