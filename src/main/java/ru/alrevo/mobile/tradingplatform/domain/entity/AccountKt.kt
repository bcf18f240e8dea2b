/*
 * Maps a domain Account to the money transaction form's Account. accountTypeName fills both the
 * display name and the alias, and the currency is passed only as its code.
 */
@file:JvmName("AccountKt")

package ru.alrevo.mobile.tradingplatform.domain.entity

import ru.alrevo.money_transaction_form.repository.account.entity.Account as MultiformAccount

fun Account.toMultiformAccount() = MultiformAccount(
    number = number,
    balance = balance,
    currency = currency.code,
    platformType = platformType,
    accountTypeDisplayName = accountTypeName,
    alias = accountTypeName
)
