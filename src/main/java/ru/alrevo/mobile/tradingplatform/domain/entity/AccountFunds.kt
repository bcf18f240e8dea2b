/*
 * Holds one account's money figures, namely balance, credit, equity, free margin and margin, as
 * decimal values in a single currency.
 */
package ru.alrevo.mobile.tradingplatform.domain.entity

import org.decimal4j.api.Decimal

data class AccountFunds(
    val id: String,
    val balance: Decimal<*>,
    val credit: Decimal<*>,
    val equity: Decimal<*>,
    val freeMargin: Decimal<*>,
    val margin: Decimal<*>,
    val currency: Currency,
)
